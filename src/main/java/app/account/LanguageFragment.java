/*
 * Hosts the language picker. onCreate builds a LanguageAdapter with weak references to the context
 * and to this fragment as its selection listener. onCreateView inflates the list layout, sets an
 * upper-cased title and a back icon, and attaches the adapter with a vertical layout manager. When
 * the adapter reports a change, onLanguageChanged re-registers the push token, clears the brand
 * cache and re-initialises the category, campaign and redemption category caches. It then
 * relaunches the tab activity on the profile tab. The back icon closes the screen with a result.
 */
package app.account;

import app.databinding.FragmentListBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TabConfig;
import com.lanritro.loyalty.models.cache.CachedCategoryList;
import com.lanritro.loyalty.models.cache.CachedRedemptionCategory;
import com.lanritro.loyalty.models.cache.OfferCampaigns;
import com.lanritro.loyalty.models.store.Brands;

import java.lang.ref.WeakReference;

import app.ui.BaseFragment;
import app.diag.TraceSection;
import app.util.AnalyticsUtils;
import app.util.PushNotifier;

public class LanguageFragment extends BaseFragment implements LanguageAdapter.LanguageSelectionListener {

    private FragmentListBinding binding;

    private UltimateRecyclerView recyclerView;

    private LanguageAdapter adapter;

    public LanguageFragment() {
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter holds this fragment only weakly; the fragment's own adapter field keeps the
        // adapter reachable while the fragment lives.
        adapter = new LanguageAdapter(new WeakReference<Context>(getContext()), new WeakReference<LanguageAdapter.LanguageSelectionListener>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131492943, container, false);
        recyclerView = binding.recyclerView;

        // Flat Header
        binding.headerBinding.leftIcon.setVisibility(View.VISIBLE);
        binding.headerBinding.leftIcon.setOnClickListener(view -> onHeaderClick(this, view));
        binding.headerBinding.titleText.setVisibility(View.VISIBLE);
        // toUpperCase() with no locale argument uses the device's default locale.
        binding.headerBinding.titleText.setText(getString(2131755386).toUpperCase());

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("LANGUAGE"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Wraps the header click in a trace section
    private static void onHeaderClick(LanguageFragment fragment, View view) {
        // The try/finally makes onClickExit run even if closing throws.
        TraceSection.onClickEnter(view);
        try {
            fragment.onViewClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onViewClicked(View view) {
        closeWithResult();
    }

    @Override
    public void onLanguageChanged() {
        // Every cache reset below finishes before openProfileTab runs, so the new task starts
        // after all these calls have returned.
        PushNotifier.registerPushToken(getContext());
        Brands.getInstance()
                .clear();
        CachedCategoryList.getInstance().initCachedCategoryList();
        OfferCampaigns.getInstance().initCachedCampaignsList();
        CachedRedemptionCategory.getInstance().initCachedRedemptionCategory();

        openProfileTab();
    }

    private void openProfileTab() {
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK finishes every activity in
        // the current task and starts the tab activity as the new root. As a result, every screen
        // is created fresh rather than reused.
        TabActivity.launch(getHostActivity(), TabConfig.TabType.TAB_PROFILE, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
