/*
 * Hosts the card and coupon pages in a ViewPager with a tab strip, and keeps the screen at full
 * brightness while the card tab at position 0 is showing. onCreate builds the pager adapter.
 * onCreateView wires the tabs to the pager, picks the opening page from startTab and records it in
 * currentTab. The tab listener keeps currentTab, tab styling, brightness and screen tracking in
 * step. onResume and onPause reapply and release the brightness override, and shared-element
 * requests go to the page at currentTab.
 */
package app.loyalty.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabController;
import com.lanritro.loyalty.base.tablayout.TransitionConfig;
import com.lanritro.loyalty.models.view.TransitionModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ResourceTitledPagerAdapter;
import app.databinding.TabPagerBaseBinding;
import app.diag.TraceSection;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.util.RegistrationFields;
import app.util.TabViewHelper;
import androidx.core.util.Pair;

/**
 * Contains 2 tabs, one for card and another one for coupon.
 */
public class LoyaltyTabFragment extends BaseFragment
    implements TabController.SharedElementProvider, TransitionModel.SharedElementsService {

    /**
     * Position of the visible tab. onResume reads it for brightness, and the shared-element
     * methods read it to pick the page.
     */
    private int currentTab = 0;
    private TabLayout tabLayout;
    private TabPagerBaseBinding binding;
    private ViewPager viewPager;
    private ResourceTitledPagerAdapter pagerAdapter;

    /**
     * Null or any value other than CARD opens the coupon page. It only has an effect if set before
     * onCreateView runs.
     */
    @Nullable
    private RegistrationFields.RedeemType startTab;

    /**
     * The finally block ensures onClickExit runs even if navigation throws, so trace enter and
     * exit calls stay paired.
     */
    private static void onViewClicked(LoyaltyTabFragment f, View v) {
        TraceSection.onClickEnter(v);

        try { f.navigateToWallet(v); }
        finally
        {
            TraceSection.onClickExit();
        }
    }

    private void navigateToWallet(View v) {
        TransitionConfig transitionConfig = new TransitionConfig(4);
        finishWithResult(null, transitionConfig);
    }
    public void setStartTab(@Nullable RegistrationFields.RedeemType rt) {
        startTab = rt;
    }

    /**
     * True sets the window brightness override to full, and false sets it to none, which returns
     * to system brightness. A null argument throws NullPointerException when unboxed.
     */
    public void setFullBrightness(Boolean fullBrightness) {
        WindowManager.LayoutParams layoutParams = getHostActivity().getWindow().getAttributes();
        layoutParams.screenBrightness = fullBrightness ?
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;

        // Changing the returned params does not alter the window by itself; writing them back with
        // setAttributes applies the change.
        getHostActivity().getWindow().setAttributes(layoutParams);
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void navToFragment(BaseFragment baseFragment) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onCreate runs once per fragment instance, so every view that onCreateView builds later
        // is attached to this same adapter.
        super.onCreate(savedInstanceState);

        // create the pager adapter for the card and coupon pages
        this.pagerAdapter = new LoyaltyPagerAdapter(getChildFragmentManager(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        this.binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_member_card_and_coupon_v5, container, false);

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(this.pagerAdapter);

        // The tabs are first styled for position 0. The listener below is added before the start
        // page is set, so a switch to the coupon page goes through it and gets matching style,
        // brightness and tracking.
        TabViewHelper.setupTabs(tabLayout, 0, getContext(), TabViewHelper.TabStyle.MEMBER_CARD, false);
        setFullBrightness(true);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored first because the brightness call and later
                // shared-element lookups read currentTab.
                currentTab = tab.getPosition();
                // set the style of the tabLayout
                TabViewHelper.setupTabs(tabLayout, tab.getPosition(), getContext(), TabViewHelper.TabStyle.MEMBER_CARD, false);
                // change the brightness
                setFullBrightness(currentTab == 0);

                // track the screen here
                Tracker tracker = Tracker.getInstance(tabLayout.getContext());
                // Only the two known pages are tracked; any other position is ignored.
                switch (tab.getPosition()) {
                    case 0:
                        tracker.trackScreenView("my-card");
                        break;
                    case 1:
                        tracker.trackScreenView("my-ecoupons");
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // If coupons are off, the adapter has one page and ViewPager clamps the index to 0. The
        // next line therefore reads the actual item rather than assuming 1.
        viewPager.setCurrentItem(startTab == RegistrationFields.RedeemType.CARD ? 0 : 1);
        currentTab = viewPager.getCurrentItem();
        this.binding.iconImage.setOnClickListener(ev -> onViewClicked(LoyaltyTabFragment.this, ev));

        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause dropped the override, so it is restored here, but only while the card tab is
        // showing.
        setFullBrightness(currentTab == 0);
    }

    @Override
    public void onPause() {
        // Releases full brightness so the screens shown after this one keep system brightness.
        setFullBrightness(false);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, not only home, triggers back navigation.
        getHostActivity().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The page at currentTab must implement TransitionModel.SharedElementsService, or the cast
     * throws ClassCastException. getItem builds the page if it was not built yet.
     */
    @Override
    public void onSharedElementsUpdate(int position, View sharedElementView) {
        ((TransitionModel.SharedElementsService)
            ((ResourceTitledPagerAdapter) this.viewPager.getAdapter()).getItem(currentTab))
                .onSharedElementsUpdate(position, sharedElementView);

    }

    @Override
    public List<Pair<View,String>> getSharedElements() {
        // Casting null succeeds, so a missing page gives an empty list. A page that is not a
        // provider throws ClassCastException.
        TabController.SharedElementProvider elementProvider =
            (TabController.SharedElementProvider) ((ResourceTitledPagerAdapter) this.viewPager.getAdapter()).getItem(
                currentTab);

        if (elementProvider != null) {
            return elementProvider.getSharedElements();
        }

        return new ArrayList<>();
    }
}
