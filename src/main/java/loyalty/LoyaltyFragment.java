/*
 * Builds the tabbed loyalty status screen. It inflates the pager layout, fills the inherited
 * pager, tab and API client fields, and adds three pages in tab order: level, points expiry and
 * coupons. Each page is backed by its own adapter, which holds weak references to this fragment
 * and its context. The close button ends the screen through closeWithResult. The screen view is
 * reported once when the view is created, and again through the analytics helper on each resume.
 */
package loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.api.LoyaltyApiClient;
import app.databinding.TabHeaderPagerBinding;
import app.diag.TraceSection;
import app.pager.CategoryPageItem;
import app.pager.CategoryPagerAdapter;
import app.tracking2.Tracker;
import app.ui.TabbedFragment;
import app.util.AnalyticsUtils;
import app.util.RegistrationFields;
import app.util.TabViewHelper;

import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoyaltyFragment extends TabbedFragment {

    private TabHeaderPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, 2131492958, container, false);

        pagerAdapter = new CategoryPagerAdapter(getContext(), new ArrayList<>());

        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;

        apiClient = LoyaltyApiClient.create(new WeakReference<>(getContext()),
                RegistrationFields.ConnectorType.CONNECTOR);

        List<CategoryPageItem> categories = new ArrayList<>();
        // Each adapter receives this fragment as its host through a weak reference, and its
        // callbacks reach back to the fragment through that reference.
        LevelAdapter levelAdapter = new LevelAdapter(new WeakReference<>(this), new WeakReference<>(getContext()));
        CategoryPageItem level = new CategoryPageItem<>
                (Customer.getInstance().getStatus(), levelAdapter, this);
        level.setTitle(getString(2131755760));
        categories.add(level);

        PointsExpiryAdapter pointsExpiryAdapter = new PointsExpiryAdapter(new WeakReference<>(this), new WeakReference<>(getContext()));
        CategoryPageItem points = new CategoryPageItem<>
                (Customer.getInstance().getStatus(), pointsExpiryAdapter, this);
        points.setTitle(getString(2131755763));
        categories.add(points);

        CouponAdapter couponAdapter = new CouponAdapter(new WeakReference<>(this), new WeakReference<>(getContext()));
        // Load-more is turned off for the coupon page only; the other two adapters keep their
        // default.
        couponAdapter.enableLoadMore(false);
        CategoryPageItem coupon = new CategoryPageItem<>
                ("coupon", couponAdapter, this);
        coupon.setTitle(getString(2131755757));
        categories.add(coupon);

        pagerAdapter.setPages(categories);

        binding.header.closeButton.setVisibility(View.VISIBLE);
        binding.header.closeButton.setOnClickListener(v -> {
            TraceSection.onClickEnter(v);
            try {
                onButtonClick(v);
            } finally {
                TraceSection.onClickExit();
            }
        });

        setupTabs(TabViewHelper.TabStyle.REWARD_STATUS);
        Tracker.getInstance(binding.getRoot().getContext()).trackScreenView("reward-status");
        return binding.getRoot();
    }

    private void onButtonClick(View v ) {
        closeWithResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("STATUS"));
    }
}
