/*
 * Backs the redemption screen: it supplies the data-bound texts for address, recipient and point
 * balance, sends the purchase request and reports progress to a RedeemView. submitRedeem turns the
 * delivery profile from the shared RedeemItem into a JSON body and posts it. A success either
 * opens PaymentActivity from the fragment or, when no payment URL comes back, runs onRedeemSuccess
 * and then onPaymentPending. Fragment, context and view are held through weak references, and
 * order and customer data come from the RedeemItem and Customer singletons.
 */
package app.redeem.ui;

import app.ui.BaseFragment;

import app.api.LoyaltyApiClient;

import app.campaign.CampaignPresenter;

import app.dialog.ApiCallback;
import app.dialog.TipPopover;

import app.util.AnalyticsUtils;
import app.util.AppUtils;
import app.util.CampaignUtils;
import app.util.RegistrationFields;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.redeemitem.RedeemItem;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.CustomerStatus;
import com.lanritro.loyalty.models.swagger.middleware.DeliveryItemProfile;
import com.lanritro.loyalty.redeem.PaymentActivity;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemPresenter extends CampaignPresenter implements g3.ViewData
{
    /**
     * These bound flags change only through setLoading and setFinished, which also notify bound
     * views; both start as FALSE.
     */
    public Boolean  loading;
    public Boolean  finished;

    public RedeemItem                     redeemItem;
    public WeakReference<Context>         contextRef;
    public WeakReference<BaseFragment>    fragment;

    public WeakReference<RedeemPresenter.RedeemView>  listenerRef;

    public interface RedeemView {
        void startLoading();
        void showCoupons();
        void onPaymentPending();
        void onLoadingFinished();
    }

    public RedeemPresenter(BaseFragment baseFragment, Campaign campaign, RedeemPresenter.RedeemView listener, int pos)
    {
        super(baseFragment, campaign);
        finished = loading = Boolean.FALSE;
        position = pos;
        fragment = new WeakReference<>(baseFragment);
        contextRef = new WeakReference<>(baseFragment.getContext());
        listenerRef = new WeakReference<>(listener);
        redeemItem = RedeemItem.getInstance();
        setup();
    }

    /**
     * Runs 4000 ms after onRedeemSuccess through the Handler, ending the loading phase and marking
     * the flow finished.
     */
    private void resetState()
    {
        setLoading(Boolean.FALSE);
        setFinished(Boolean.TRUE);
    }

    public Boolean getFinished() {
        return finished;
    }

    public Boolean isShipping() {
        return redeemItem.getDeliveryInfo().getDeliverType() == DeliveryItemProfile.DeliverTypeEnum.item_deliver_type_ship;
    }

    public Boolean getLoading() {
        return loading;
    }

    /**
     * The sequence is loading true (the view swaps the button for the tick), finished false, a
     * customer status refresh, then resetState four seconds later. The no-argument Handler posts
     * to the looper of the calling thread.
     */
    public void onRedeemSuccess()
    {
        setLoading(true);
        setFinished(false);

        fetchCustomerStatus();
        new Handler().postDelayed(this::resetState, 4000);
    }

    public void openCouponPicker() {
        listenerRef.get().showCoupons();
    }

    /**
     * Gson writes the delivery profile to a string, and org.json parses it back into the request
     * body. If that parse throws, the stack trace is printed and no request is sent.
     */
    public void submitRedeem()
    {
        AnalyticsUtils.logCouponRedeem(fragment.get().getHostActivity(), this.campaign, RedeemItem.getInstance().getQuantity());

        DeliveryItemProfile profile = RedeemItem.getInstance().getDeliveryInfo();
        Gson gson = new Gson();

        String json = gson.toJson(profile);

        try {
            JSONObject obj = new JSONObject(json);
            postPayment(obj);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    private void postPayment(JSONObject obj)
    {
        // hideProgress is overridden to restore the view's Redeem button, so each path below that
        // calls it ends the button's loading state.
        ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(contextRef.get())
        {
            @Override
            public void hideProgress()
            {
                listenerRef.get().onLoadingFinished();
            }

            @Override
            public void handleBadRequest(Response<ResponseBody> resp)
            {
                hideProgress();

                if (contextRef != null)
                    TipPopover.newWithMessage(contextRef, fragment.get().getString(R.string.redeem_fail_message)).show();
            }

            private void openPaymentUrl(app.api.ApiResponse response) throws JSONException {
                // optString yields an empty string when the key is absent; the text null is also
                // treated as no URL, and both cases finish without a payment page.
                String paymentUrl = response.getBody().optString("payment_url");
                Intent intent;
                if (TextUtils.isEmpty(paymentUrl) || paymentUrl.equalsIgnoreCase("null")) {
                    finishPaymentFlow();
                    return;
                }

                // Started from the fragment, so RedeemFragment.onActivityResult gets PAYMENT_RESULT.
                intent = new Intent(fragment.get().getHostActivity(), PaymentActivity.class);
                intent.putExtra("URL", paymentUrl);
                intent.putExtra("TITLE", "Payment");
                intent.putExtra("SCREENKEY", "");
                intent.putExtra("METHOD", 1);
                // The fragment's onActivityResult does not check this request code.
                fragment.get().startActivityForResult(intent, 1);
            }

            // The order matters: the button is restored, then onRedeemSuccess shows the tick and
            // refreshes the balance, and last the view is flagged so that its next activity result
            // closes the screen.
            private void finishPaymentFlow()
            {
                hideProgress();
                onRedeemSuccess();
                listenerRef.get().onPaymentPending();
            }

            @Override
            public void handleSuccessResponse(app.api.ApiResponse response)
            {
                try {
                    openPaymentUrl(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Campaign id and quantity are read from the RedeemItem singleton, not from this
        // presenter's campaign; enqueue runs the call asynchronously and reports to the callback.
        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType
                .CONNECTOR).purchaseCampaign(RedeemItem.getInstance().getCampaignId(), RedeemItem.getInstance().getQuantity(), obj).enqueue(callback);
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
        notifyPropertyChanged(102);
    }

    /**
     * Only true reaches the view, through startLoading; false changes just the flag, because
     * onLoadingFinished restores the button separately. A null argument throws on unboxing.
     */
    public void setLoading(Boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(133);
        if (loading) {
            listenerRef.get().startLoading();
        }
    }

    /**
     * Any delivery type other than shipping, null included, gets the store address;
     * getAddressLabel and getRecipientLabel make the same split.
     */
    public String getAddress()
    {
        if (redeemItem.getDeliveryInfo().getDeliverType() == DeliveryItemProfile.DeliverTypeEnum.item_deliver_type_ship) {
            return redeemItem.getDeliveryAddress();
        } else {
            return redeemItem.getStoreAddress();
        }
    }

    public String getAddressLabel()
    {
        if (redeemItem.getDeliveryInfo().getDeliverType() == DeliveryItemProfile.DeliverTypeEnum.item_deliver_type_ship) {
            return contextRef.get().getString(R.string.delivery_address_label);
        } else {
            return contextRef.get().getString(R.string.pick_up_addr_label);
        }
    }

    /**
     * hideProgress does nothing here, so this request never touches the Redeem button.
     */
    public void fetchCustomerStatus()
    {
        ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(contextRef.get())
        {
            @Override
            public void hideProgress()
            {
            }

            @Override
            public void handleSuccessResponse(app.api.ApiResponse response)
            {
                GsonBuilder builder = new GsonBuilder();

                Gson gson = builder.create();
                // The parsed response body replaces the stored customer status, which is then
                // saved through the current context, and the balance line (labelOne) shows it.
                CustomerStatus status = gson.fromJson(response.getBody().toString(), CustomerStatus.class);
                Customer.getInstance().setStatus(status);
                Customer.getInstance().save(contextRef.get());
                notifyPropertyChanged(3);
            }
        };

        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType
                .CONNECTOR).logout().enqueue(callback);
    }

    public String getRecipientLabel()
    {
        if (redeemItem.getDeliveryInfo().getDeliverType() == DeliveryItemProfile.DeliverTypeEnum.item_deliver_type_ship) {
            return contextRef.get().getString(R.string.delivery);
        } else {
            return contextRef.get().getString(R.string.pickup);
        }
    }

    /** Point balance section: the member's points now. */
    @Override
    public String getLabelOne()
    {
        return AppUtils.formatAmount(String.valueOf(getBalance()));
    }

    /** Point balance section: the points this redemption costs. */
    @Override
    public String getLabelFour()
    {
        return CampaignUtils.formatTotalCost(campaign, contextRef, redeemItem.getQuantity());
    }

    /** Point balance section: the points left after this redemption. */
    @Override
    public String getLabelSix()
    {
        // Example: a balance of 500 and a cost of 120 points with quantity 2 gives 500 - 240 =
        // 260. The result is not clamped, so a balance of 100 gives -140.
        BigDecimal cost = campaign.getCostInPoints().multiply(BigDecimal.valueOf(redeemItem.getQuantity()));
        return AppUtils.formatAmount(String.valueOf(getBalance().subtract(cost)));
    }

    /**
     * A missing status or missing points count as zero, so the balance labels never receive null
     * from here.
     */
    private BigDecimal getBalance()
    {
        CustomerStatus status = Customer.getInstance().getStatus();
        return status == null || status.getPoints() == null ? BigDecimal.ZERO : status.getPoints();
    }

    public String getRecipientEmail()
    {
        return redeemItem.getDeliveryInfo().getRecipientEmail();
    }

    public String getRemark()
    {
        return redeemItem.getDeliveryInfo().getRemark();
    }
}
