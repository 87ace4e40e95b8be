/*
 * Six-page notification prompt whose titles, messages and images come from LandingPermissionModel,
 * one per slide type. A request either opens the notification settings or, on Android 13 and
 * later, shows the system dialog once, tracked with a preference flag. Each page also shows the
 * terms text, and its buttons depend on whether notifications are already enabled.
 */
package com.lanritro.loyalty.permission;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.config.LandingPermissionModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util.ViewHelpers;

import androidx.core.content.ContextCompat;

public class NotificationPermissionFragment extends BasePermissionFragment {

    /**
     * The order here sets the page order; six types give six pages, so position 5 is the last
     * page.
     */
    private LandingPermissionModel.LandingPermissionModelType[] slideTypes = new LandingPermissionModel.LandingPermissionModelType[]{LandingPermissionModel.LandingPermissionModelType.SLIDE_1,
            LandingPermissionModel.LandingPermissionModelType.SLIDE_2,
            LandingPermissionModel.LandingPermissionModelType.SLIDE_3,
            LandingPermissionModel.LandingPermissionModelType.SLIDE_4,
            LandingPermissionModel.LandingPermissionModelType.SLIDE_5,
            LandingPermissionModel.LandingPermissionModelType.SLIDE_6};

    @Override
    public void requestPermission() {
        // Below API 33 (TIRAMISU) there is no runtime notification permission, so settings open
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            openNotificationSettings();
        } else {
            SharedPreferences settings = requireContext().getSharedPreferences("PushNotification", Context.MODE_PRIVATE);
            boolean popupAreadyShown = settings.getBoolean("NotificationPermissionRequired", false);
            // Once the flag is set, every later request opens settings instead of the dialog: the
            // first request with permission denied sets the flag and shows the dialog, and the
            // second opens settings. If the permission is already granted and the flag is unset,
            // nothing happens.
            if (popupAreadyShown) {
                openNotificationSettings();
            } else {
                if (ContextCompat.checkSelfPermission(requireContext().getApplicationContext(),
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the flag already holds when the dialog result returns.
                    SharedPreferences.Editor editor = requireContext().getSharedPreferences("PushNotification", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("NotificationPermissionRequired", true);
                    editor.apply();
                    // Code 6 makes the base class report false whatever the user picks.
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 6);
                }
            }
        }
    }

    @Override
    public void bindPage(int position) {
        binding.footerText.setText(titles.get(position));
        binding.subtitleText.setText(descriptions.get(position));
        ViewHelpers.setTermsText(binding.titleText, getContext(), getHostActivity());
        binding.titleText.setLinkTextColor(getResources().getColor(R.color.textColorPrimary));
        // With notifications already on, only the third button appears on the last page; otherwise
        // the second and fourth buttons do.
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            updateLastPageControls(position);
        } else
            updatePageControls(position);
    }

    @Override
    public void bindTexts() {
        binding.fourthButton.setText(R.string.permission_skip);
    }


    /**
     * builds a list of {@link LandingPermissionModel} to
     * be passed as slide items
     *
     * @return the lists of {@link LandingPermissionModel}
     */
    protected List<LandingPermissionModel> buildLandingModels() {
        // Builds one model per slide type in slideTypes order, each given a weak reference to the
        // current context.
        List<LandingPermissionModel> models = new ArrayList<>();
        for (LandingPermissionModel.LandingPermissionModelType slideType : slideTypes) {
            models.add(new LandingPermissionModel(new WeakReference<>(getContext()), slideType));
        }
        return models;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the "OnBoardPermission" flag each time the view is created, before the base class
        // inflates the layout.
        SharedPreferences.Editor editor = getContext().getSharedPreferences("OnBoardPermission", Context.MODE_PRIVATE).edit();
        editor.putBoolean("OnBoardPermission", false);
        editor.apply();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViews() {
        List<LandingPermissionModel> models = buildLandingModels();
        for (LandingPermissionModel model : models) {
            titles.add(model.getTitle());
            descriptions.add(model.getMessage());
            imageUrls.add(String.valueOf(model.getImage()));
        }
    }
}
