/*
 * Shows the detail screen for one campaign or coupon. onCreateView inflates the layout and, if a
 * coupon or campaign is present, runs bindViewModels, the subclass's setupContent and then
 * setupViews, in that order. The campaign, coupon, index and transition name are static fields, so
 * every instance and subclass shares them, and the values stored last are what the next created
 * view shows. Clicks on the redeem and earn buttons block window touches and then hand off to the
 * redeem or reward view model. Releasing the back key or releasing a downward drag calls
 * closeWithResult.
 */
package app.campaign;

import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.redeem.RedeemActivity;
import app.coupon.list.CouponListAdapter;
import app.databinding.ActivityBinding;
import app.diag.TraceSection;
import androidx.core.util.Pair;
import app.ui.BannerFragment;
import app.util.AnalyticsUtils;
import app.util.RegistrationFields;
import app.util.ViewHelpers;
import app.widget.DragDismissListener;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabController;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class CampaignDetailBaseFragment extends BannerFragment implements View.OnClickListener, TabController.SharedElementProvider {
    protected static CouponListAdapter.OnCouponClickListener detailCallback;

    /**
     * Static and shared by all instances. When it is null, the coupon terms text is never set and
     * termsVm keeps its empty default.
     */
    protected static CouponCampaign coupon;
    protected static RegistrationFields.FeatureType featureType;
    /**
     * When this is null, the header image gets no transition name, but getSharedElements still
     * pairs the image with null.
     */
    protected static String transitionName;
    /** Request code of the redeem flow (RedeemActivity). */
    protected static final int REQUEST_REDEEM = 5;
    /**
     * Passed with the campaign to RedeemActivity.start when the earn button is clicked.
     */
    protected static int campaignIndex;
    protected static Campaign campaign;

    /**
     * Null until onCreateView runs. showLoading, hideLoading, onClick and getSharedElements all
     * read it, so they may only run once the view exists.
     */
    protected ActivityBinding binding;
    protected WeakReference<Context> contextRef;
    protected CampaignInfoViewModel headerVm;
    protected CampaignRewardViewModel rewardVm;
    protected CampaignDescriptionModel imageVm;
    protected CampaignTermsViewModel termsVm;
    protected CouponRedeemViewModel redeemVm;
    protected CampaignShareViewModel galleryVm;

    @Override
    public boolean canGoBack() {
        return true;
    }

    /**
     * Only the key release triggers closeWithResult, so one press closes once. Returning true
     * consumes that release, and the key-down event returns false and passes on.
     */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            closeWithResult();
            return true;
        }
        return false;
    }

    /**
     * FLAG_NOT_TOUCHABLE drops every touch on the whole window until hideLoading clears it. The
     * overlay gets a transparent background, so the content stays visible beneath it. The fragment
     * must be attached, because getActivity() is dereferenced.
     */
    public void showLoading() {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        binding.loadingOverlay.setVisibility(View.VISIBLE);
        binding.loadingOverlay.setBackgroundResource(R.color.transparent);
    }

    public void hideLoading() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        binding.loadingOverlay.setVisibility(View.GONE);
    }

    protected void bindListeners() {
        binding.redeem.button.setOnClickListener(this);
        binding.earnLayout.earnButton.setOnClickListener(this);
        binding.scrollView.addListener(new DragDismissListener() {
            Boolean dismissOnRelease = false;

            @Override
            public void onDrag(float xOffset, float yOffset, float xOffsetPixels, float yOffsetPixels) {
                // A zero or positive vertical offset arms dismissal and an upward drag disarms it,
                // so only the last drag before release counts. For example, yOffset 0.3 gives true
                // and -0.1 gives false.
                dismissOnRelease = !(yOffset < 0);
            }

            @Override
            public void onDragDismissed() {
                if (dismissOnRelease) {
                    closeWithResult();
                    // Resetting the flag stops a later dismiss callback with no new drag from
                    // closing the screen a second time.
                    dismissOnRelease = false;
                }
            }
        });
    }

    /**
     * Builds imageVm, termsVm and rewardVm from the static campaign. galleryVm, headerVm and
     * redeemVm are bound as they stand at this moment, because this class never assigns them.
     */
    public void bindViewModels() {
        binding.setViewModel(galleryVm);

        imageVm = new CampaignDescriptionModel(campaign, getActivity());
        binding.header.setViewModel(imageVm);

        termsVm = new CampaignTermsViewModel(campaign, getActivity());

        // Coupon terms can only come from a coupon. Without one, conditionsText stays empty,
        // bindDescriptions marks it short-expanded, and nothing is rendered for it.
        if (coupon != null) {
            termsVm.setConditionsText(coupon.getTermsConditions());
        }
        binding.terms.setViewModel(termsVm);

        binding.tabs.setViewModel(headerVm);

        rewardVm = new CampaignRewardViewModel(new WeakReference<>(this), campaign);
        binding.earnLayout.setViewModel(rewardVm);

        binding.redeem.setViewModel(redeemVm);
    }

    /**
     * Needs imageVm, so it must run after bindViewModels. Disk caching is disabled, so the brand
     * icon is fetched each time, and the brand drawable is shown while loading and on error.
     */
    protected void loadHeaderImage() {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.ic_brand)
                .error(R.drawable.ic_brand)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(binding.header.avatarImage)
                .asBitmap()
                .load(imageVm.getBrandIconUrl())
                .apply(options)
                .into(binding.header.avatarImage);

        imageVm.renderMarkdown(binding.header.markdownView,
                imageVm.getBrandDescription());
    }

    public abstract void setupContent();

    /**
     * Needs headerVm, termsVm and imageVm already set, since it reads all three. A campaign-detail
     * deep link or a promotion banner shows a close icon instead of a back arrow.
     */
    public void setupViews() {
        binding.tabs.toolbarInclude.toolbarAction.setVisibility(View.GONE);

        boolean isDeepLink = DeepLink.getInstance().isCampaignDetailDeepLink()
                || DeepLink.getInstance().isFromPromotionBanner();
        binding.backIcon.setImageResource(isDeepLink ? R.drawable.ic_close : R.drawable.ic_back);

        // Only the campaign-detail deep-link flag is cleared here. The promotion-banner flag stays
        // as it is, so it still selects the close icon next time.
        if (DeepLink.getInstance().isCampaignDetailDeepLink()) {
            DeepLink.getInstance().setIsCampaignDetailDeepLink(Boolean.FALSE);
        }

        // The slider and its rectangle indicators are set up only for two or more slides. With one
        // slide or none, the pager and indicator fields are left untouched.
        if (slides.size() > 1) {
            viewPager = binding.tabs.pager;
            indicatorContainer = binding.tabs.tabLayout;

            setupSlider(IndicatorStyle.RECTANGLE);
        }

        if (transitionName != null) {
            ViewCompat.setTransitionName(binding.tabs.iconImage, transitionName);
        }

        ViewHelpers.loadImage(binding.tabs.iconImage, headerVm.getFirstPhotoUrl(), getContext());
        onSlideChanged(0);
        loadHeaderImage();
        // bindDescriptions and bindListeners run last because they use termsVm and the inflated
        // binding.
        bindDescriptions();
        bindListeners();
    }

    /**
     * Each text block uses isLongText, which is true above 10 line breaks or 450 characters. A
     * 600-character conditions description is long, so a truncated preview goes in firstMarkdown
     * and the full text in secondMarkdown. A 300-character one with 3 line breaks is short, so
     * conditions are marked expanded straight away.
     */
    protected void bindDescriptions() {
        // conditions description
        if (termsVm.isLongText(termsVm.getConditionsDescription())) {
            termsVm.renderTruncatedDescription(binding.terms.firstMarkdown, termsVm.getConditionsDescription());
        } else {
            termsVm.expandConditions();
        }
        termsVm.renderMarkdown(binding.terms.secondMarkdown, termsVm.getConditionsDescription());

        // coupon terms and conditions
        if (termsVm.isLongText(termsVm.getConditionsText())) {
            termsVm.renderTruncatedDescription(binding.terms.fourthMarkdown, termsVm.getConditionsText());
        } else {
            termsVm.setShortExpanded(true);
        }
        termsVm.renderMarkdown(binding.terms.fifthMarkdown, termsVm.getConditionsText());

        // short description
        termsVm.renderShortDescription(binding.terms.thirdMarkdown);
    }

    /**
     * onClickExit sits in a finally block, so it always pairs with onClickEnter even if a handler
     * throws. Touches are blocked here for every clicked view and are never cleared in this
     * method.
     */
    @Override
    public void onClick(View v) {
        // Window touches stay blocked until hideLoading or this fragment's next onResume.
        TraceSection.onClickEnter(v);
        try {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (v == binding.redeem.button) {
                redeemVm.onRedeemClick();
            } else if (v == binding.earnLayout.earnButton) {
                // rewardVm logs the event or opens onboarding. The login state is then checked
                // again, so RedeemActivity starts only for a logged-in customer, with
                // REQUEST_REDEEM as the request code.
                rewardVm.onRedeemClick();
                if (Customer.getInstance().isLogin(getContext())) {
                    RedeemActivity.start(this, campaign, campaignIndex, REQUEST_REDEEM);
                }
            }
        } finally {
            TraceSection.onClickExit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_v3, container, false);

        // With neither a coupon nor a campaign, the layout is returned unbound, with no view
        // models and no listeners.
        if (coupon != null || campaign != null) {
            bindViewModels();
            setupContent();
            setupViews();
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsUtils.logScreen(getActivity(),
                AnalyticsUtils.remoteParams.get("CAMPAIGNDETAIL"));

        if (getView() == null) {
            return;
        }
        // The root view must be focusable and focused to receive key events. Without this, the
        // back-key listener set below would never fire. The listener is set again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns a single pair, the header icon image with the static transitionName, which must
     * match the name set in setupViews.
     */
    @Override
    public List<Pair<View, String>> getSharedElements() {
        List<Pair<View, String>> pairs = new ArrayList<>();
        pairs.add(new Pair(binding.tabs.iconImage, transitionName));
        return pairs;
    }

    @Override
    public void initViews() {
    }

    /**
     * The listener removes itself on the first global layout pass, so each call's listener runs
     * only once. The position argument is not read.
     */
    @Override
    public void onSlideChanged(final int position) {
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }
}
