/*
 * Submits a scanned or typed code for a campaign and reports the outcome through the weakly held
 * QrCodeCallback as either onPointsEarned or showMessage. onCodeEntered is the entry point: it
 * stores the code and picks one of two requests by the campaign's reward type. The regular path
 * posts a QR code earning rule through the HAWK connector after writing a per-customer value to
 * shared preferences; the treasure hunt path calls the session helper on the plain connector. Each
 * path has its own response handler with slightly different message mapping.
 */
package app.campaign;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.ui.BaseFragment;
import app.util.RegistrationFields;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.ApiearningRuleqrcodecustomercustomerIdEarningRule;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.QrcodeEarningRule;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

public class QrCodeEarning {

    private WeakReference<Context> contextRef;
    private WeakReference<BaseFragment> fragmentRef;
    private WeakReference<QrCodeCallback> callbackRef;
    private Campaign campaign;
    private LPLoadingButtonView button;
    private RelativeLayout layout;
    /**
     * Empty until onCodeEntered stores the entered value; both submit methods read it from here.
     */
    private String code = "";

    public interface QrCodeCallback {
        void showMessage(String message);
        void onPointsEarned();
    }

    public QrCodeEarning(WeakReference<BaseFragment> fragmentRef, Campaign campaign, LPLoadingButtonView button, RelativeLayout layout, QrCodeCallback callback) {
        this.fragmentRef = fragmentRef;
        this.contextRef = new WeakReference<>(fragmentRef.get().getContext());
        this.campaign = campaign;
        this.button = button;
        this.layout = layout;
        this.callbackRef = new WeakReference<>(callback);
    }


    /**
     * Handler for the treasure hunt request. Unlike the handler in submitCode it maps "code
     * already scanned" to its own message, gives an empty message for server errors and does not
     * override handleFailure.
     */
    private ApiCallback createCallback() {
        return new ApiCallback<ResponseBody>(contextRef.get()) {
            @Override
            public void hideProgress() {

            }

            @Override
            public void handleUnauthorized() {
                // Does not call super, so only the empty message results.
                callbackRef.get().showMessage("");
            }

            @Override
            public void showServerMessage(app.api.ApiResponse error) {
                callbackRef.get().showMessage("");
            }

            @Override
            public void showServerError() {
                callbackRef.get().showMessage("");
            }

            @Override
            public void handleBadRequest(Response<ResponseBody> response) {
                try {
                    // The substring checks run in order, so a body containing both phrases shows
                    // the limit message.
                    String body = response.errorBody().string();
                    if (body.contains("limit exceeded")) {
                        String message = contextRef.get().getString(R.string.gen_common_earning_limit_message);
                        callbackRef.get().showMessage(message);
                    }
                    else if (body.contains("code already scanned")) {
                        String message = contextRef.get().getString(R.string.qrcode_alreadused_message);
                        callbackRef.get().showMessage(message);
                    }
                    else {
                        callbackRef.get().showMessage("");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callbackRef.get().showMessage("");
                }

            }

            @Override
            public void handleSuccessResponse(app.api.ApiResponse response) {
                callbackRef.get().onPointsEarned();
            }
        };
    }

    /**
     * Sends the stored code; call it after code is set, which onCodeEntered does.
     */
    public void submitCode() {

        QrcodeEarningRule body = new QrcodeEarningRule();
        body.setCampaignId(campaign.getCampaignId());
        ApiearningRuleqrcodecustomercustomerIdEarningRule earningRule = new ApiearningRuleqrcodecustomercustomerIdEarningRule();
        earningRule.setEarningRuleId(campaign.getEarningRuleId());
        earningRule.setCode(code);
        body.setEarningRule(earningRule);

        // Same preference write as the geolocation flow but formatted from a different resource
        // pattern; commit() finishes before the request is built.
        String haskApi = String.format(contextRef.get().getString(R.string.codehash),  Customer.getInstance().getStatus().getCustomerId());
        SharedPreferences.Editor editor = contextRef.get().getSharedPreferences("ApiObject", Context.MODE_PRIVATE).edit();
        editor.putString("HaskApi", haskApi);
        editor.commit();

        // The button goes into its loading state before enqueueing; the call returns at once and
        // the result arrives in the handler below.
        button.setText("");
        button.setAnimation(Boolean.TRUE);

        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.HAWK_CONNECTOR).createQrcodeEarningRule( Customer.getInstance().getStatus().getCustomerId(), body).enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
            @Override
            public void hideProgress() {

            }

            @Override
            public void handleUnauthorized() {
                callbackRef.get().showMessage("");
            }

            // Transport failures and server errors show the network error text.
            // handleSuccessResponse goes to onPointsEarned instead.
            @Override
            public void handleFailure(Call<ResponseBody> call, Throwable t) {
                String message = contextRef.get().getString(R.string.qrcode_network_error_message);
                callbackRef.get().showMessage(message);
            }

            @Override
            public void showServerMessage(app.api.ApiResponse error) {
                // Server messages are not shown; the caller gets an empty message.
                callbackRef.get().showMessage("");
            }

            @Override
            public void showServerError() {
                String message = contextRef.get().getString(R.string.qrcode_network_error_message);
                callbackRef.get().showMessage(message);
            }

            @Override
            public void handleBadRequest(Response<ResponseBody> response) {
                try {
                    // Only "limit exceeded" is recognised here; "code already scanned" falls to
                    // the empty message on this path.
                    String jsonBody = response.errorBody().string();
                    if (jsonBody.contains("limit exceeded")) {
                        String message = contextRef.get().getString(R.string.gen_common_earning_limit_message);
                        callbackRef.get().showMessage(message);
                    }
                    else {
                        callbackRef.get().showMessage("");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callbackRef.get().showMessage("");
                }

            }

            @Override
            public void handleSuccessResponse(app.api.ApiResponse response) {
                callbackRef.get().onPointsEarned();
            }
        });
    }

    public void submitTreasureHunt()
    {

        // Uses the plain connector and the customer id from getInfo() rather than getStatus(), and
        // writes no preference value first.
        LoyaltyApiClient.create(contextRef,RegistrationFields.ConnectorType.CONNECTOR).getSessionHelper()
                .submitTreasureHuntScan(this.campaign.getCampaignId(), Customer.getInstance().getInfo().getCustomerId(), this.code).enqueue(createCallback());

    }

    public void onCodeEntered(String code) {
        // Resets the code box background before the request starts.
        layout.setBackgroundResource(R.drawable.box_background);
        this.code = code;

        // Case-insensitive match on the reward; any other value goes to submitCode, and a null
        // reward would throw here.
        if(campaign.getReward().equalsIgnoreCase("treasure_hunt_campaign"))
            submitTreasureHunt();
        else
            submitCode();
    }
}
