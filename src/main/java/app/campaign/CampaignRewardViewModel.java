/*
 * Sorts a campaign into one kind by comparing its reward and connect-type strings without regard
 * to case: QR code, geolocation, no-connect, URL, treasure hunt, or standard when none of these
 * match. The button text, button style, points, cost label and hint getters all branch on that
 * kind. Whether it can be redeemed combines the activity dates, checked through CampaignUtils,
 * with a local redeemed flag. Strings resolve through a weakly held fragment.
 */
package app.campaign;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.AppUtils;
import app.util.CampaignUtils;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class CampaignRewardViewModel extends BaseObservable {
    private WeakReference<BaseFragment> fragmentRef;
    private Campaign campaign;
    private boolean redeemed = false;

    public CampaignRewardViewModel(WeakReference<BaseFragment> fragmentRef, Campaign campaign) {
        this.fragmentRef = fragmentRef;
        this.campaign = campaign;
    }

    /**
     * Standard means none of the five kinds match. For example, reward "custom_campaign_code" with
     * connect type "beacon" matches none of them and counts as standard.
     */
    public boolean isStandardCampaign() {
        return !isQrCode() && !isGeolocation() && !isNoConnect()
                && !isUrlCampaign() && !isTreasureHunt();
    }

    public boolean isPlainCampaign() {
        return isStandardCampaign();
    }

    public boolean isGeolocation() {
        // getReward() must be non-null. Because && short-circuits, the connect type is read only
        // when the reward is custom_campaign_code.
        return campaign.getReward().equalsIgnoreCase("custom_campaign_code")
                && campaign.getConnectType().equalsIgnoreCase("geolocation");
    }

    public boolean isQrCode() {
        return campaign.getReward().equalsIgnoreCase("custom_campaign_code")
                && campaign.getConnectType().equalsIgnoreCase("qrcode");
    }

    public boolean isTreasureHunt() {
        return campaign.getReward().equalsIgnoreCase("treasure_hunt_campaign");
    }

    public boolean isNoConnect() {
        return campaign.getReward().equalsIgnoreCase("custom_campaign_code")
                && campaign.getConnectType().equalsIgnoreCase("none");
    }

    public boolean isUrlCampaign() {
        return campaign.getReward().equalsIgnoreCase("url_campaign_code");
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    /**
     * For an all-time-active campaign, the start date is ignored and an empty string is checked
     * instead.
     */
    public boolean isStartNotReached() {
        String timestamp = campaign.getCampaignActivity().getAllTimeActive()
                ? "" : campaign.getCampaignActivity().getActiveFrom();
        return CampaignUtils.isNegativeOrEmpty(timestamp);
    }

    public boolean canRedeem() {
        // Combines the start and expiry checks through CampaignUtils.andNot, and also requires the
        // redeemed flag to be false.
        return CampaignUtils.andNot(isStartNotReached(), isExpired()) && !isRedeemed();
    }

    public boolean isExpired() {
        String timestamp = campaign.getCampaignActivity().getAllTimeActive()
                ? "" : campaign.getCampaignActivity().getActiveTo();
        return CampaignUtils.isNegativeCost(timestamp);
    }

    /**
     * QR, geolocation, no-connect, URL and treasure-hunt campaigns report the earning rule's
     * points, or 0 when there is no rule. Standard campaigns report costInPoints, which must be
     * non-null because toString() is called on it. When its text is empty, zero is written back
     * into the campaign object itself.
     */
    public float getPointsCost() {
        if (isQrCode() || isGeolocation() || isNoConnect() || isUrlCampaign() || isTreasureHunt()) {
            return campaign.getEarningRule() == null ? 0f : campaign.getEarningRule().getPointsAmount().floatValue();
        } else {
            if (TextUtils.isEmpty(campaign.getCostInPoints().toString())) {
                campaign.setCostInPoints(new BigDecimal(0));
            }
            return campaign.getCostInPoints().floatValue();
        }
    }

    public boolean hasPoints() {
        return getPointsCost() > 0;
    }

    /**
     * Reads costInPoints directly, not getPointsCost. So a QR campaign with cost 0 and an earning
     * rule of 50 points still shows the earn-now text.
     */
    public String getCostText() {
        return campaign.getCostInPoints().floatValue() == 0f
                ? fragmentRef.get().getString(R.string.earn_now)
                : CampaignUtils.getCampaignLabel(campaign, new WeakReference<>(fragmentRef.get().getContext()));
    }

    /** A single-coupon campaign can be redeemed once; the button is disabled after that. */
    public boolean isSingleUse() {
        return Boolean.TRUE.equals(campaign.getSingleCoupon());
    }

    public boolean isActionType() {
        // Leaves out standard and no-connect campaigns. requiresAction below leaves out only
        // no-connect.
        return isQrCode() || isGeolocation() || isUrlCampaign() || isTreasureHunt();
    }

    public boolean requiresAction() {
        return isQrCode() || isGeolocation() || isStandardCampaign() || isUrlCampaign() || isTreasureHunt();
    }

    /**
     * Only logs the analytics event or opens onboarding. The redeem flow itself is started by the
     * fragment's onClick after this returns.
     */
    public void onRedeemClick() {
        if (Customer.getInstance().isLogin(fragmentRef.get().getContext())) {
            AnalyticsUtils.logCampaignEvent(fragmentRef.get().getActivity(),
                    "coupon_redeem", campaign);
        } else {
            fragmentRef.get().openOnBoarding();
        }
    }

    /**
     * Treasure hunts share the QR scan text. Standard and no-connect campaigns get an empty
     * string, matching the NONE style from getButtonStyle.
     */
    public String getButtonText() {
        if (isGeolocation()) {
            return fragmentRef.get().getString(R.string.campaign_checkin);
        } else if (isQrCode()) {
            return fragmentRef.get().getString(R.string.campaign_scan_qr);
        } else if (isUrlCampaign()) {
            return fragmentRef.get().getString(R.string.campaign_earn_points);
        } else if (isTreasureHunt()) {
            return fragmentRef.get().getString(R.string.campaign_scan_qr);
        } else {
            return "";
        }
    }

    public LPLoadingButtonView.LoadingAction getButtonStyle() {
        if (isGeolocation()) {
            return LPLoadingButtonView.LoadingAction.CHECK_IN;
        } else if (isQrCode()) {
            return LPLoadingButtonView.LoadingAction.QR_CODE;
        } else if (isUrlCampaign()) {
            return LPLoadingButtonView.LoadingAction.URL_CAMPAIGN;
        } else if (isTreasureHunt()) {
            return LPLoadingButtonView.LoadingAction.QR_CODE;
        } else {
            return LPLoadingButtonView.LoadingAction.NONE;
        }
    }

    public String getPointsText() {
        // A QR, geolocation, URL or treasure-hunt campaign whose earning rule has a points amount
        // shows that amount. Anything else falls through to the cost. For example, a URL campaign
        // with no earning rule and a cost of 100 shows the formatted cost, and a cost of 0 shows
        // "".
        boolean isEarnings = isQrCode() || isGeolocation() || isUrlCampaign() || isTreasureHunt();

        if (isEarnings && campaign.getEarningRule() != null &&
                campaign.getEarningRule().getPointsAmount() != null) {
            return AppUtils.formatAmount(String.valueOf(campaign.getEarningRule().getPointsAmount()));
        }

        return campaign.getCostInPoints().floatValue() != 0
                ? CampaignUtils.formatCostInPoints(campaign, new WeakReference<>(fragmentRef.get().getContext()), true)
                : "";
    }

    public String getRedeemHint() {
        if (isQrCode() || isGeolocation() || isUrlCampaign() || isTreasureHunt()) {
            return fragmentRef.get().getString(R.string.campaign_earn);
        } else {
            return fragmentRef.get().getString(R.string.campaign_redeem_hint);
        }
    }

}
