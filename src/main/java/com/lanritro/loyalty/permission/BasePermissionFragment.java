/*
 * Shared base for permission prompt screens built on a paged slider. onCreateView inflates the
 * layout, wires the buttons and lets a subclass set button texts; onViewCreated hands the pager
 * and dot indicator to the inherited setupSlider, and each page change rebinds that page's title,
 * description and button visibility. The first and second buttons call the subclass
 * requestPermission, the other buttons report false, and both system permission results and
 * returning activity results become one Boolean for ResultCallback. setResultCallback must run
 * before any click or result arrives, because every outcome path calls resultCallback directly.
 */
package com.lanritro.loyalty.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SlideImagePagerAdapter;

import app.databinding.HomePagerBinding;

import app.diag.TraceSection;

import app.ui.BannerFragment;

import app.util.PushNotifier;

public abstract class BasePermissionFragment extends BannerFragment implements View.OnClickListener {
    public HomePagerBinding binding;
    public ResultCallback resultCallback;

    /**
     * Parallel lists filled by the subclass initViews, one entry per slide; bindPage indexes both
     * by page position.
     */
    List<String> titles = new ArrayList<>();
    List<String> descriptions = new ArrayList<>();

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface ResultCallback {
        void onResult(Boolean result);
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The push token is registered only for RESULT_OK with returned data, but the callback
        // reports true for every result, including cancel.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            PushNotifier.registerPushToken(getContext());
        }
        resultCallback.onResult(true);
    }

    @Override
    public void onClick(View view) {
        // The exit call sits in finally so the trace section closes even if a handler throws.
        TraceSection.onClickEnter(view);
        try {
            switch (view.getId()) {
                case R.id.first_button:
                case R.id.second_button:
                    requestPermission();
                    break;
                case R.id.fourth_button:
                case R.id.toolbar_back:
                case R.id.third_button:
                    resultCallback.onResult(false);
                    break;
            }
        } finally {
            TraceSection.onClickExit();
        }
    }

    public abstract void requestPermission();

    public void updateLastPageControls(int currentPage) {
        // Page index slides.size() - 1 is the last page: with six slides, position 5 shows the
        // third button and hides the dots, and INVISIBLE keeps the dots' layout space.
        if (currentPage == slides.size() - 1) {
            binding.thirdButton.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.INVISIBLE);
        } else {
            binding.thirdButton.setVisibility(View.INVISIBLE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    public void updatePageControls(int currentPage) {
        // Uses the same last-page test as updateLastPageControls, but reveals the second and
        // fourth buttons instead.
        if (currentPage == slides.size() - 1) {
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.fourthButton.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.INVISIBLE);
        } else {
            binding.secondButton.setVisibility(View.INVISIBLE);
            binding.fourthButton.setVisibility(View.INVISIBLE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Code 6, used for the notification request, always reports false; other codes, such as 0
        // for location and 1 for camera, report true only when the first permission was granted.
        if (requestCode == 6) {
            resultCallback.onResult(false);
        } else {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                resultCallback.onResult(true);
            } else
                resultCallback.onResult(false);
        }
    }

    public void bindClickListeners() {
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.fourthButton.setOnClickListener(this);
        binding.thirdButton.setOnClickListener(this);
    }

    public void bindPage(int position) {
        binding.footerText.setText(titles.get(position));
        binding.subtitleText.setText(descriptions.get(position));
        updatePageControls(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_grant_permission, container, false);
        slideAdapter = new SlideImagePagerAdapter(getContext(), slides);
        bindClickListeners();
        bindTexts();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = binding.viewPager;
        indicatorContainer = binding.container;
        setupSlider(IndicatorStyle.DOT);
    }

    @Override
    public void onSlideChanged(int position) {
        bindPage(position);
    }

    public abstract void bindTexts();
}
