/*
 * Drives the detail screen for an earnable campaign. The earn button picks a path by its action
 * type: QR scanning, a location check, or a URL-campaign request. Each path reports back through
 * the callback interfaces this class implements. Success plays a stamp animation and then turns
 * the button into a disabled message; failure restores the button label and shows a popover. For
 * treasure hunts, a status request fills the stamp list and locks QR scanning once the hunt is
 * redeemed. The campaign, feature type and transition name live in static fields of the base
 * class, so newInstance or setCampaign must run before onCreate, which reads the campaign
 * directly.
 */
package app.campaign;

import app.adapter.SlideImagePagerAdapter;
import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.customer.CustomerSyncManager;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.dialog.TipPopover;
import app.dialog.WebViewBlacklist;
import retrofit2.Response;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.AppUtils;
import app.util.NavigationHelper;
import app.util.RegistrationFields;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.base.activity.WebViewActivity;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.CustomEventRule;
import com.lanritro.loyalty.models.swagger.middleware.TreasureHuntStampStatusResult;
import com.lanritro.loyalty.models.view.TransitionModel;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignDetailActivity extends CampaignDetailBaseFragment implements
        LPLoadingButtonView.ActionListener,
        GeolocationEarning.GeolocationCallback,
        QrCodeEarning.QrCodeCallback,
        QrScanner.PermissionCallback,
        CustomerSyncManager.SyncCallback {

    private QrCodeEarning treasureHuntPresenter;
    private QrScanner scanPresenter;
    private TreasureHuntStampAdapter rewardAdapter;
    private boolean qrCodeLocked = false;
    private String category;
    private boolean urlCampaignBusy = false;

    /**
     * When a campaign-detail deep link is active, the transition name and campaign are set to null
     * instead of being read from the model. The campaign must then be supplied through setCampaign
     * before onCreate dereferences it.
     */
    public static CampaignDetailActivity newInstance(TransitionModel<Campaign> campaignTransitionModel, RegistrationFields.FeatureType featureType) {
        CampaignDetailBaseFragment.featureType = featureType;
        CampaignDetailBaseFragment.transitionName = DeepLink.getInstance().isCampaignDetailDeepLink() ? null : campaignTransitionModel.getTransitionName();
        CampaignDetailBaseFragment.campaign = DeepLink.getInstance().isCampaignDetailDeepLink() ? null : campaignTransitionModel.getModel();
        return new CampaignDetailActivity();
    }

    /**
     * Takes the scanned code from the "code" extra and ignores an empty one. A new QR presenter is
     * built for each scan, wired to the earn button and the content layout, with this class as its
     * callback.
     */
    private void handleScanResult(Intent data) {
        String code = data.getStringExtra("code");
        if (code.isEmpty()) {
            return;
        }
        treasureHuntPresenter = new QrCodeEarning(
            new WeakReference<>(this),
            campaign,
            binding.earnLayout.loadingButton,
            binding.contentLayout,
            this
        );
        treasureHuntPresenter.onCodeEntered(code);
    }

    private void loadUrlInBrowser(String url) {
        Log.d("TG", "WebViewActivity loadUrlInBrowser: " + url);
        try {
            // Hands the URL to any external app that handles ACTION_VIEW. If no such app exists,
            // the exception is logged and nothing else happens.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("TG", "WebViewActivity loadUrlInBrowser: ActivityNotFoundException");
            e.printStackTrace();
        }
    }

    /**
     * The points amount is cut to an int before formatting, so 12.9 shows as 12. A campaign
     * without an earning rule shows 0.
     */
    private String buildEarningMessage() {
        return String.format(
                getString(2131755122),
                AppUtils.formatAmount(
                        String.valueOf(campaign.getEarningRule() != null ? (int) campaign.getEarningRule().getPointsAmount().floatValue() : 0)
                )
        );
    }

    private void showDelayedMessage(final String message) {
        getHostActivity().getWindow().setFlags(16, 16);
        binding.earnLayout.loadingButton.setVisibility(View.GONE);
        binding.earnLayout.stampLayout.setVisibility(View.VISIBLE);
        binding.earnLayout.stampView.setVisibility(View.VISIBLE);
        binding.earnLayout.stampView.playTick();

        // The stamp tick plays for four seconds, then the button comes back showing the message.
        // The post still fires if the screen has gone by then, which is why showButtonMessage
        // checks visibility.
        new Handler().postDelayed(() -> showButtonMessage(message), 4000);
    }

    private void showButtonMessage(final String message) {
        // The delayed post can outlive the screen, so nothing is touched once the fragment is no
        // longer visible.
        if (!isVisible()) {
            return;
        }
        binding.earnLayout.stampLayout.setVisibility(View.GONE);
        binding.earnLayout.stampView.setVisibility(View.GONE);
        binding.earnLayout.loadingButton.setVisibility(View.VISIBLE);
        binding.earnLayout.loadingButton.setAnimation(false);
        binding.earnLayout.loadingButton.setText(message);
        // The button ends disabled, so a finished earning cannot be triggered again from this
        // state.
        binding.earnLayout.loadingButton.setEnableButton(false);
        hideLoading();
    }

    public static void setCampaign(Campaign campaign) {
        CampaignDetailBaseFragment.campaign = campaign;
    }

    private void setupLoadingButton() {
        binding.earnLayout.stampView.init(getContext(), 2131231184);
        // The label and style come from the reward view model, so the button matches how this
        // campaign is earned.
        final String text = rewardVm.getButtonText();
        final LPLoadingButtonView.LoadingAction action = rewardVm.getButtonStyle();
        binding.earnLayout.loadingButton.init(getContext(), this, 2131231196);
        binding.earnLayout.loadingButton.setButtonAction(text, action);
    }

    private void setupRewardList() {

        TreasureHuntViewModel vm = new TreasureHuntViewModel(new WeakReference<>(this), campaign);
        binding.treasureHuntLayout.setViewModel(vm);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView rv = binding.treasureHuntLayout.stampList;
        rv.setLayoutManager(manager);
        rewardAdapter = new TreasureHuntStampAdapter(new WeakReference<>(getContext()), vm);

        // Stamp status is fetched only for treasure hunt campaigns with a logged-in customer,
        // because the request needs the customer id. Passing false loads the status without result
        // popovers or the success dialog.
        if (campaign.getReward().equalsIgnoreCase("treasure_hunt_campaign") && Customer.getInstance().isLogin(rv.getContext())) {
            checkTreasureHuntStatus(false);
        }

        // The status request is asynchronous, and rewardAdapter was assigned before it was queued,
        // so its response always has an adapter to update.
        binding.treasureHuntLayout.stampList.setAdapter(rewardAdapter);
    }

    private void showTreasureHuntSuccess() {
        // The dialog's three button handlers do nothing, so the dialog only informs.
        MessageDialog dialog = new MessageDialog(contextRef, MessageDialog.DialogType.TREASURE_HUNT_SUCCESS, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
            }

            @Override
            public void onNeutral() {
            }
        });
        dialog.showTwoButtons();
    }

    @Override
    public void showMessage(String msg) {
        // Failure path for earning. An empty message falls back to a default string; the button
        // stops animating and gets its label back; the message appears in a popover.
        if (TextUtils.isEmpty(msg)) {
            msg = contextRef.get().getString(2131755782);
        }
        getHostActivity().getWindow().setFlags(16, 16);
        binding.earnLayout.loadingButton.setAnimation(false);
        binding.earnLayout.loadingButton.setText(getString(2131755121));
        TipPopover.newWithMessage(contextRef, msg).show();
        hideLoading();
    }

    @Override
    public void onPointsEarned() {
        // A treasure hunt stamp is answered like any earning: the hunt's status check tells the rest.
        if (campaign.getReward().equalsIgnoreCase("treasure_hunt_campaign")) {
            onEarnSuccess();
            return;
        }
        // Other campaigns play the stamp animation, show the earned points, then refresh customer
        // status.
        showDelayedMessage(getString(2131755120));
        TipPopover.newWithMessage(new WeakReference<>(getContext()), buildEarningMessage()).show();
        sessionManager.fetchCustomerStatus();
    }

    @Override
    public void setupContent() {
        // contextRef is set here because later callbacks use it for popovers and string lookups.
        contextRef = new WeakReference<>(getContext());
        scanPresenter = new QrScanner(new WeakReference<>(this), this);
        initImageSlider();
    }

    @Override
    public void onStatusUpdated() {

    }

    @Override
    public void bindViewModels() {
        // setupRewardList runs first and builds the treasure hunt view model and adapter. The
        // other three view models are assigned before the base method runs, so they exist when it
        // runs. Unlike the coupon screen, no used-coupon listener is passed to the redeem model.
        setupRewardList();
        galleryVm = new CampaignShareViewModel(new WeakReference<>(this), campaign, false);
        headerVm = new CampaignInfoViewModel(new WeakReference<BaseFragment>(this), campaign, false, featureType);
        redeemVm = new CouponRedeemViewModel(new WeakReference<>(this), coupon, campaignIndex, null);
        super.bindViewModels();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The earn button is set up only when the reward is an action type.
        if (rewardVm.isActionType()) {
            setupLoadingButton();
        }
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onLocationPermissionGranted() {
        // A fresh GeolocationEarning is built on each grant and reports back through this class's
        // callbacks. Loading stays visible until one of those callbacks hides it.
        GeolocationEarning geolocationEarning = new GeolocationEarning(
                new WeakReference<>(this),
                campaign,
                binding.earnLayout.loadingButton,
                this);
        showLoading();
        geolocationEarning.requestLocation();
    }

    /**
     * Fetches the customer's scan records for this campaign, pushes them into the stamp adapter,
     * and sets qrCodeLocked from the redeemed flag. With isCheckNow true, a redeemed hunt shows
     * the success dialog. Otherwise a popover appears, and after five seconds the earn button is
     * enabled again if the screen is still visible. It needs a logged-in customer, because it
     * reads the customer id.
     */
    public void checkTreasureHuntStatus(final boolean isCheckNow) {
        LoyaltyApiClient
                .create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR)
                .getSessionHelper()
                .getTreasureHuntScanRecords(campaign.getCampaignId(), Customer.getInstance().getStatus().getCustomerId())
                .enqueue(new ApiCallback<ResponseBody>(getContext()) {

                    @Override
                    public void handleSuccessResponse(ApiResponse response) {

                        try {
                            TreasureHuntStampStatusResult treasureHuntStampStatusResult = new GsonBuilder().create()
                                    .fromJson(response.getBody().toString(), TreasureHuntStampStatusResult.class);
                            rewardAdapter.setStatus(treasureHuntStampStatusResult);
                            // Once this is true, QR_CODE actions in onAction show a popover
                            // instead of scanning.
                            qrCodeLocked = treasureHuntStampStatusResult.isIsRedeemed();
                            if (isCheckNow) {
                                if (treasureHuntStampStatusResult.isIsRedeemed()) {
                                    showTreasureHuntSuccess();
                                } else {
                                    TipPopover.newWithMessage(new WeakReference<>(CampaignDetailActivity.this.getContext()),
                                            CampaignDetailActivity.this.getString(2131755908)).show();
                                    new Handler().postDelayed(() -> enableButton(), 5000);
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    private void enableButton() {
                        if (CampaignDetailActivity.this.isVisible()) {
                            CampaignDetailActivity.this.binding.earnLayout.loadingButton.setEnableButton(true);
                        }
                    }

                    @Override
                    public void hideProgress() {
                    }
                });
    }

    @Override
    public void onHouseholdUpdated() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result with data is routed by the scanner's current step. After the scan screen
        // the code is handled; any other step is treated as a returning permission step.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (scanPresenter.getScanStep() == QrScanner.ScanStep.QR_CODE_ACTIVITY) {
                handleScanResult(data);
            } else {
                scanPresenter.onPermissionResult();
            }
        }
        // This check is separate from the one above. Any OK result, even one without data,
        // disables the earn button for single-use rewards.
        if (resultCode == Activity.RESULT_OK && rewardVm.isSingleUse()) {
            binding.earnLayout.earnButton.setEnabled(false);
        }
    }

    /**
     * Must be set before onCreate for the category to appear in the screen-view event.
     */
    public void setCategory(String cat) {
        category = cat;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Creates the sync manager that the earn callbacks later use to refresh customer status.
        // The screen-view event includes the campaign id and name, plus the category when one is
        // set. The campaign must be non-null here.
        sessionManager = new CustomerSyncManager();
        sessionManager.init(getContext(), this);
        Tracker tracker = Tracker.getInstance(getContext());
        HashMap<String, String> eventDetails = new HashMap<>();
        eventDetails.put("CampaignId", campaign.getCampaignId());
        eventDetails.put("CampaignName", campaign.getName());
        if (!TextUtils.isEmpty(category)) {
            eventDetails.put("CampaignCat", category);
        }
        tracker.trackScreenViewWithData("campaign-detail", eventDetails);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a view-item event tagged with where the campaign was opened from. A feature type
        // outside these three logs nothing.
        if (campaign != null) {
            if (featureType == RegistrationFields.FeatureType.FEATURED) {
                AnalyticsUtils.logViewItem(getHostActivity(), campaign, "home_features");
            } else if (featureType == RegistrationFields.FeatureType.EXCLUSIVE) {
                AnalyticsUtils.logViewItem(getHostActivity(), campaign, "home_only_for_u");
            } else if (featureType == RegistrationFields.FeatureType.NONE) {
                AnalyticsUtils.logViewItem(getHostActivity(), campaign, "offers");
            }
        }
    }

    @Override
    public void onLevelsUpdated() {

    }

    @Override
    public void onAction(final View view, String text, LPLoadingButtonView.LoadingAction action) {
        // Guests are sent to onboarding. For a logged-in customer, an analytics event is logged
        // and then the action picks the path. QR scanning is refused while qrCodeLocked is set.
        // Check-in and treasure hunt both go through the scanner's location check. The URL
        // campaign is skipped while a request is already in flight.
        if (Customer.getInstance().isLogin(getContext())) {
            switch (action) {
                case QR_CODE:
                    if (qrCodeLocked) {
                        final String msg = contextRef.get().getString(2131755783);
                        TipPopover.newWithMessage(contextRef, msg).show();
                        return;
                    }
                    AnalyticsUtils.logCampaignEvent(getHostActivity(), "qrcode_earn", campaign);
                    scanPresenter.startScan();
                    break;
                case CHECK_IN:
                    AnalyticsUtils.logCampaignEvent(getHostActivity(), "gps_earn", campaign);
                    scanPresenter.checkLocation();
                    break;
                case TREASURE_HUNT:
                    AnalyticsUtils.logCampaignEvent(getHostActivity(), "treasure_hunt", campaign);
                    scanPresenter.checkLocation();
                    break;
                case URL_CAMPAIGN:
                    if (urlCampaignBusy) {
                        Log.d("Sam", "loadingButtonOnClick: blocked");
                        break;
                    }
                    AnalyticsUtils.logCampaignEvent(getHostActivity(), "url_campaign", campaign);
                    redeemUrlCampaign();
                    break;
                default:
                    break;
            }
        } else {
            openOnBoarding();
        }
    }

    public void redeemUrlCampaign() {
        // The busy flag blocks repeat taps until a response handler clears it.
        urlCampaignBusy = true;
        CustomEventRule customEventRule = new CustomEventRule();
        customEventRule.setCampaignId(campaign.getCampaignId());
        customEventRule.setEarningRuleId(campaign.getEarningRuleId());
        String userID = String.format(contextRef.get().getString(2131755337), Customer.getInstance().getStatus().getCustomerId());
        SharedPreferences preferences = contextRef.get().getSharedPreferences("ApiObject", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("HaskApi", userID);
        // commit writes synchronously, so the formatted customer id is stored under "HaskApi"
        // before the request below is created.
        editor.commit();
        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.HAWK_CONNECTOR)
                .createCustomEventRule(Customer.getInstance().getStatus().getCustomerId(), customEventRule)
                .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
                    @Override
                    public void handleSuccessResponse(ApiResponse response) {
                        // Clears the busy flag and refreshes customer status. The message is built
                        // from the "points" integer in the body; if that field is missing, the
                        // error is logged and no URL opens.
                        urlCampaignBusy = false;
                        sessionManager.fetchCustomerStatus();
                        try {
                            int points = response.getBody().getInt("points");
                            final String message = String.format((contextRef.get().getString(2131755897)), points);
                            openCampaignUrl(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void handleBadRequest(Response<ResponseBody> response) {
                        // Reads the error from result.error in the error body. Two known errors,
                        // matched by substring, map to local strings. Any other error text is
                        // shown as received, and an unreadable body falls back to a generic
                        // string. Every branch still opens the campaign URL.
                        urlCampaignBusy = false;
                        try {
                            String error = new JSONObject(response.errorBody().string())
                                    .getJSONObject("result").getString("error");

                            if (error.contains("limit exceeded")) {
                                openCampaignUrl(contextRef.get().getString(2131755781));
                                return;
                            }
                            if (error.contains("code already scanned")) {
                                openCampaignUrl(contextRef.get().getString(2131755780));
                                return;
                            }
                            openCampaignUrl(error);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            openCampaignUrl(contextRef.get().getString(2131755896));
                        }
                    }

                    @Override
                    public void handleUnauthorized() {
                        // The busy flag is cleared before the base handling, so the button can be
                        // used again.
                        urlCampaignBusy = false;
                        super.handleUnauthorized();
                        TipPopover.newWithMessage(contextRef, "Fail").show();
                    }

                    @Override
                    public void hideProgress() {
                    }

                    private void openCampaignUrl(String message) {
                        // Blacklisted links open in the external browser without the message. All
                        // others open in the in-app web view, with the message passed as intent
                        // extras.
                        String url = campaign.getUrlCampaignLink();
                        if (WebViewBlacklist.getInstance(CampaignDetailActivity.this.getContext()).isBlacklisted(url)) {
                            loadUrlInBrowser(url);
                            return;
                        }
                        Intent intent = new Intent(CampaignDetailActivity.this.getHostActivity(), WebViewActivity.class);
                        intent.putExtra("SHOWTOASTMSG", true);
                        intent.putExtra("SHOWTOASTMSGPOINT", message);
                        NavigationHelper.navigateToActionUrl(CampaignDetailActivity.this.getHostActivity(), url, campaign.getName(), "", 0, intent);
                    }
                });
    }


    @Override
    public void onCustomerUpdated() {

    }

    @Override
    public void onEarnSuccess() {
        // Treasure hunts re-check their status with popovers and the success dialog enabled; other
        // campaigns show the points and refresh status. Both then play the stamp animation.
        if (campaign.getReward().equalsIgnoreCase("treasure_hunt_campaign")) {
            checkTreasureHuntStatus(true);
        } else {
            TipPopover.newWithMessage(new WeakReference<>(getContext()), buildEarningMessage()).show();
            sessionManager.fetchCustomerStatus();
        }
        showDelayedMessage(getString(2131755120));
        hideLoading();
    }

    @Override
    public void onResult(String message) {
        // Resets the button the same way as showMessage, with a different default string and a
        // fresh context reference for the popover.
        if (TextUtils.isEmpty(message)) {
            message = contextRef.get().getString(2131755139);
        }
        getHostActivity().getWindow().setFlags(16, 16);
        binding.earnLayout.loadingButton.setAnimation(false);
        binding.earnLayout.loadingButton.setText(getString(2131755121));
        TipPopover.newWithMessage(new WeakReference<>(getContext()), message).show();
        hideLoading();
    }

    public void initImageSlider() {
        // Reads headerVm, so bindViewModels must already have created it.
        slides = headerVm.getSlideImages();
        slideAdapter = new SlideImagePagerAdapter(getContext(), slides);
    }
}
