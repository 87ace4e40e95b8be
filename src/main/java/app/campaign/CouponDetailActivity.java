/*
 * Shows an owned coupon's detail screen. newInstance stores the coupon, its campaign, its list
 * index and the click listener in the base class's static fields, and every later step reads them
 * from there. Setup builds a slide list that can carry the coupon's QR value. The first slide
 * shows a code panel with a generated QR image, the code text and a copy button. When the coupon
 * is used, the screen closes, and half a second later the stored listener is told which coupon and
 * index were selected.
 */
package app.campaign;

import app.adapter.SlideImagePagerAdapter;
import app.coupon.list.CouponListAdapter.OnCouponClickListener;
import app.coupon.list.CouponUseFragment.OnCouponUsedListener;
import app.diag.TraceSection;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.QrCodeEncoder;
import app.util.RegistrationFields;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.lanritro.loyalty.models.slideImage.SlideImage;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CouponDetailActivity extends CampaignDetailBaseFragment implements OnCouponUsedListener {

    public static CouponDetailActivity newInstance(CouponCampaign coupon, RegistrationFields.FeatureType featureType, String transitionName, int index, OnCouponClickListener listener) {
        CampaignDetailBaseFragment.coupon = coupon;
        campaign = coupon.getCampaign();
        CouponDetailActivity couponDetailFragment = new CouponDetailActivity();
        CampaignDetailBaseFragment.featureType = featureType;
        CampaignDetailBaseFragment.transitionName = transitionName;
        CampaignDetailBaseFragment.campaignIndex = index;
        CampaignDetailBaseFragment.detailCallback = listener;
        return couponDetailFragment;
    }

    @Override
    public void setupContent() {
        contextRef = new WeakReference<>(getContext());
        // buildImageList reads headerVm, so bindViewModels must have run before this. The campaign
        // is re-read from the coupon before the slider is set up.
        buildImageList();
        campaign = coupon.getCampaign();
        initCouponSlider();
    }

    @Override
    public void bindViewModels() {
        galleryVm = new CampaignShareViewModel(new WeakReference<>(this), campaign, true);
        // The third argument is true here and false on the campaign screen. This class is passed
        // as the used-coupon listener, and redeeming is switched on.
        headerVm = new CampaignInfoViewModel(new WeakReference<BaseFragment>(this), coupon, true, featureType);
        redeemVm = new CouponRedeemViewModel(new WeakReference<>(this), coupon, campaignIndex, this);
        redeemVm.setRedeemEnabled(true);
        super.bindViewModels();
    }

    public void initCouponSlider() {
        WeakReference ref = new WeakReference<>(this);
        CouponPickUpViewModel vm = new CouponPickUpViewModel(ref, coupon);
        binding.couponPickUpLayout.setViewModel(vm);
        showCouponImage(0);
    }

    public void buildImageList() {
        slides = headerVm.getSlideImagesWithQr(coupon.getCoupon().getCode());
        slideAdapter = new SlideImagePagerAdapter(getContext(), slides);
    }

    public void showCouponImage(int pos) {
        // pos must be a valid slide index. Only slide 0 shows the code panel. The QR image, text
        // and copy button are filled only when that slide has a non-empty QR value.
        final SlideImage slide = slides.get(pos);
        // The code section starts hidden, as a campaign has no code; a coupon shows it.
        binding.tabs.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
        binding.tabs.toolbarInclude.qrCodePanel.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        if (!slide.getQRCode().isEmpty() && pos == 0) {
            String code = coupon.getCoupon().getCode();
            CharSequence copyText = code;
            // Encodes the coupon's own code, not the slide's QR value, into a 150 by 150 bitmap.
            binding.tabs.toolbarInclude.qrCodeImage.setImageBitmap(QrCodeEncoder.encodeQrCode(code, 150, 150));
            binding.tabs.toolbarInclude.qrCodeText.setText(code);
            binding.tabs.toolbarInclude.copyButton.setOnClickListener(view -> copyCouponCode(copyText, view));
        }
    }

    // click handler wrapped in a trace section
    private static void copyCouponCode(CharSequence copyText, View view) {
        // Exit runs in finally, so the trace section closes even if copying throws.
        TraceSection.onClickEnter(view);
        try {
            copyToClipboard(copyText, view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private static void copyToClipboard(CharSequence copyText, View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Coupon Code", copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(view.getContext(), view.getContext().getText(2131755538), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logViewItem(getHostActivity(), coupon.getCampaign(), "coupons");
        Tracker tracker = Tracker.getInstance(getContext());
        HashMap<String, String> eventDetails = new HashMap<>();
        eventDetails.put("coupon ID", String.valueOf(coupon.getCoupon().getCouponId()));
        tracker.trackScreenViewWithData("my-ecoupon-detail", eventDetails);
    }

    @Override
    public void onCouponUsed(CouponCampaign usedCoupon, int index) {
        // Closes first. The callback is posted 500 ms later and passes the static coupon field,
        // not usedCoupon, along with the stored index.
        closeWithResult();
        new Handler().postDelayed(() -> detailCallback.onCouponSelected(CampaignDetailBaseFragment.coupon, campaignIndex), 500);
    }

    @Override
    public void onSlideChanged(int index) {
        // After the base handling, the code panel is shown or hidden for the new slide index.
        super.onSlideChanged(index);
        showCouponImage(index);
    }
}
