/*
 * Redeems a coupon in two server steps on top of an OTP entry screen. When the entered code
 * arrives, validateCoupon checks it against couponId: a "true" body opens a confirmation dialog,
 * "false" shows an invalid-code toast, and any other body is read as the expiry time and shown in
 * an expired dialog. Confirming passes the dialog's input as the staff code to useCoupon, whose
 * success opens a dialog that clears the code, closes the screen and tells the listener. setCoupon
 * has to run before a code is entered, because both calls and the success path read coupon,
 * couponId and listener.
 */
package app.coupon.list;

import app.api.LoyaltyApiClient;

import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.dialog.TipPopover;

import app.diag.TraceSection;

import app.tracking2.Tracker;

import app.ui.OtpFragment;

import app.util.AppUtils;
import app.util.RegistrationFields;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponUseFragment extends OtpFragment {

    /**
     * Set through setCoupon; selectedIndex is only passed back to the listener so the caller can
     * find the row that changed.
     */
    protected CouponCampaign coupon = null;
    protected int selectedIndex = 0;
    protected String couponId = "";
    // listener of parent fragment
    protected OnCouponUsedListener listener;

    /**
     * These static helpers only forward to the matching private dialog method, used from the
     * anonymous callbacks.
     */
    static void notifyConfirmed(CouponUseFragment couponUseFragment) {
        couponUseFragment.showConfirmDialog();
    }

    static void notifyExpired(CouponUseFragment couponUseFragment, String result) {
        couponUseFragment.showExpiredDialog(result);
    }

    static void notifySuccess(CouponUseFragment couponUseFragment) {
        couponUseFragment.showSuccessDialog();
    }

    // event listener from our parent, callback by parent
    public interface OnCouponUsedListener {
        void onCouponUsed(CouponCampaign coupon, int selectedIndex);
    }

    /**
     * Returning false keeps back navigation from leaving this screen; leaving goes through the
     * close button.
     */
    @Override
    public boolean canGoBack() {
        return false;
    }

    /**
     * The resend controls are hidden in onViewCreated, so this path has nothing to do here.
     */
    @Override
    protected void onResend() {

    }

    private void checkCouponValidity() {
        LoyaltyApiClient client = LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR);
        //call api
        client.getSessionHelper().validateCoupon(
                enteredCode,     // otp code
                couponId         // coupon unique number
                ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                // An UnknownHostException (no name resolution, typically no network) shows the
                // default tip popover; any other failure is reported as an invalid code.
                if (th instanceof UnknownHostException) {
                    TipPopover.newWithDefaultMessage(new WeakReference<>(getContext())).show();
                }else {
                    showToast(getString(R.string.coupon_msg_invalid));
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    // Substring tests, checked in this order, so a body containing "true" is
                    // confirmed even if it also contains "false".
                    if (result.contains("true")) {
                        notifyConfirmed(CouponUseFragment.this);
                    } else if (result.contains("false")) {
                        showToast(getString(R.string.coupon_msg_invalid));
                    } else {
                        // anything else is the coupon's expiry time
                        result = result.replaceAll("\\n|\\\"", "");
                        notifyExpired(CouponUseFragment.this, result);
                    }
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.coupon_msg_invalid));
                }
            }
        });
    }

    @Override
    protected void onCodeEntered() {
        checkCouponValidity();
    }

    public void setCoupon(CouponCampaign coupon, int selectedIndex, String couponId,  OnCouponUsedListener listener) {
        this.coupon = coupon;
        this.selectedIndex = selectedIndex;
        this.couponId = couponId;
        this.listener = listener;
    }

    public void bindViews() {
        binding.toolbar.closeButton.setVisibility(View.VISIBLE);
        // The close button goes through the traced wrapper so every click is bracketed by
        // TraceSection enter and exit calls.
        binding.toolbar.closeButton.setOnClickListener(view -> onUseClickedTraced(this, view));
        binding.toolbar.linkText.setVisibility(View.VISIBLE);
        binding.toolbar.linkText.setText(getString(R.string.next));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();

        binding.messageText.setText(R.string.coupon_msg_staff_guide);
        binding.resendButton.setVisibility(View.GONE);
        binding.resendText.setVisibility(View.GONE);
    }

    /**
     * onClickExit runs on both the normal and the throwing path, and the throwable is rethrown
     * unchanged, so each enter is matched by one exit.
     */
    private static void onUseClickedTraced(CouponUseFragment fragment, View v) {
        TraceSection.onClickEnter(v);
        try {
            fragment.onUseClicked(v);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    private void onUseClicked(View v) {
        // close
        closeWithResult();
    }

    /**
     * val is the text typed into the confirmation dialog and is used as the staff code; the dialog
     * is dismissed before the network call starts.
     */
    private void onConfirmDialogClick(DialogInterface dialog, int action, String val) {
        // the user confirm to use the coupon, now invoke API to redeem
        dialog.dismiss();
        useCoupon(val);  //staff code
    }

    private void showConfirmDialog() {
        MessageDialog.DialogBuilder dialogBuilder
                = new MessageDialog.DialogBuilder(MessageDialog.DialogType.COUPON_CONFIRMATION_DIALOG);
        // The format string gets the campaign name first and the pick-up location name second.
        dialogBuilder.setMessage(
                String.format(getString(R.string.coupon_msg_confirm_message)
                        , coupon.getCampaign().getName(), coupon.getPickUpAt().getName()));
        dialogBuilder.setInputListener((dialog, action, val) -> onConfirmDialogClick(dialog, action, val));
        android.app.AlertDialog dialog = dialogBuilder.create(getContext());
        dialog.show();
    }

    private void showExpiredDialog(String result) {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                MessageDialog.DialogType.COUPON_HAS_BEEN_EXPIRED, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() {

            }
            @Override
            public void onPositive() {

            }
            @Override
            public void onNegative() {

            }
        });
        // The pattern must match the cleaned server text exactly; on a ParseException the stack
        // trace is printed and no dialog is shown.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = formatter.parse(result);
            String msg1 = getContext().getString(R.string.coupon_msg_expired);
            dialog.setMessage(String.format(msg1 , AppUtils.formatDate(new WeakReference<>(getContext()), date)));
            dialog.showTwoButtons();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showSuccessDialog() {
        MessageDialog dialog = new MessageDialog(
                new WeakReference<>(getContext()),
                MessageDialog.DialogType.USE_COUPON_SUCCESS_DIALOG,
                new MessageDialog.ButtonListener() {
                    @Override
                    public void onNeutral() {

                    }

                    @Override
                    public void onPositive() {
                        // Clears the entered code, closes the screen, then reports the coupon and
                        // its index so the list can refresh.
                        enteredCode = "";
                        closeWithResult();
                        listener.onCouponUsed(coupon, selectedIndex); // notify list fragment data changed
                    }

                    @Override
                    public void onNegative() {

                    }
                });

        dialog.showOneButton();
    }

    private void useCoupon(String staffCode) {
        // The loading indicator is dismissed in each of hideProgress, handleBadRequest and
        // handleSuccessResponse.
        smsClient.showLoading();
        //call api
        LoyaltyApiClient client = LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR);
        // Sends the coupon id and code from the CouponCampaign itself, whereas validation and
        // tracking use the couponId passed to setCoupon.
        client.getSessionHelper().useCoupon(
                enteredCode,                            // otp code
                coupon.getCoupon().getCouponId(),       // coupon unique number
                staffCode,                              // staff code
                coupon.getCoupon().getCode()            // coupon code
                ).enqueue(new ApiCallback<ResponseBody>(getContext()) {
            @Override
            public void hideProgress()
            {
                smsClient.dismissDialog();
            }

            @Override
            public void handleBadRequest(Response<ResponseBody> response)
            {
                smsClient.dismissDialog();
                try {
                    JSONObject json = new JSONObject(response.errorBody().string());
                    // Only a "result" containing "Invalid staff code" counts as a wrong code; any
                    // other bad request, and any unreadable error body, is reported as a coupon
                    // already used.
                    if(json.optString("result", "").contains("Invalid staff code")) {
                        showToast(getString(R.string.coupon_msg_invalid));
                    } else {
                        showToast(getString(R.string.coupon_msg_previously_used));
                    }
                } catch (IOException | JSONException | ClassCastException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.coupon_msg_previously_used));
                }
            }

            @Override
            public void handleSuccessResponse(app.api.ApiResponse response)
            {
                smsClient.dismissDialog();
                notifySuccess(CouponUseFragment.this);

                // The "Use Coupon" event is sent after the success dialog is requested, tagged
                // with the couponId given to setCoupon.
                Tracker tracker = Tracker.getInstance(CouponUseFragment.this.getContext());
                HashMap<String, Object> tags = new HashMap<>();
                tags.put("coupon ID", couponId);
                tracker.trackEventWithData("Use Coupon", tags);
            }
        });
    }

}
