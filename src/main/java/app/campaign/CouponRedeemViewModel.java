/*
 * Drives the redeem button for one coupon. An active coupon opens CouponUseFragment with the
 * coupon, its list index, its code and the used-coupon callback. An inactive coupon shows a
 * popover giving its active-since date. The redeemEnabled flag feeds both the enabled and the
 * visible bindings.
 */
package app.campaign;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import app.coupon.list.CouponUseFragment;
import app.dialog.TipPopover;
import app.ui.BaseFragment;
import app.util.AppUtils;
import app.util.CampaignUtils;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.joda.time.DateTime;

public class CouponRedeemViewModel extends BaseObservable {
    private WeakReference<BaseFragment> fragmentRef;
    private CouponCampaign couponCampaign;
    private int index;
    private CouponUseFragment.OnCouponUsedListener callback;
    /**
     * Starts false, so the button stays hidden and disabled until setRedeemEnabled(true) is
     * called.
     */
    private boolean redeemEnabled = false;

    public CouponRedeemViewModel(WeakReference<BaseFragment> fragmentRef, CouponCampaign couponCampaign, int index, CouponUseFragment.OnCouponUsedListener callback) {
        this.fragmentRef = fragmentRef;
        this.couponCampaign = couponCampaign;
        this.index = index;
        this.callback = callback;
    }

    /**
     * When activeSince is empty, nothing is shown, so tapping an inactive coupon has no visible
     * effect.
     */
    private void showActiveSinceMessage() {
        String activeSince = couponCampaign.getActiveSince();
        if (!TextUtils.isEmpty(activeSince)) {
            Date date = DateTime.parse(activeSince).toDate();
            String text = String.format(fragmentRef.get().getString(R.string.coupon_active_since),
                    AppUtils.formatDate(new WeakReference<>(fragmentRef.get().getContext()), date));

            TipPopover.newWithMessage(new WeakReference<>(fragmentRef.get().getContext()), text).show();
        }
    }


    public boolean isRedeemEnabled() {
        return redeemEnabled;
    }

    public boolean isRedeemVisible() {
        return isRedeemEnabled();
    }

    public void setRedeemEnabled(boolean redeemEnabled) {
        this.redeemEnabled = redeemEnabled;
        notifyPropertyChanged(40);
    }


    public boolean isCouponActive() {
        return CampaignUtils.isActive(couponCampaign);
    }

    /**
     * getCoupon() must be non-null, and its code is passed as buId. The index and callback are
     * forwarded unchanged, so the listener can tell which list entry was used.
     */
    public void onRedeemClick() {
        if (isCouponActive()) {
            String buId = couponCampaign.getCoupon().getCode();
            CouponUseFragment couponUseFragment = new CouponUseFragment();
            couponUseFragment.setCoupon(couponCampaign, index, buId, callback);
            fragmentRef.get().navigateTo(couponUseFragment);
        } else {
            showActiveSinceMessage();
        }
    }

    public String getConfirmText() {
        return fragmentRef.get().getString(R.string.dialog_confirm);
    }

    public String getDismissText() {
        return fragmentRef.get().getString(R.string.dialog_cancel_ok);
    }


}
