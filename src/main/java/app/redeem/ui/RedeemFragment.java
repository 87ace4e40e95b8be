/*
 * Shows the redemption confirmation screen and passes its events to a RedeemPresenter built in
 * onCreateView from the campaign and position that newInstance stores in static fields. Pressing
 * the loading button turns it into a grey animated state and asks the presenter to submit. The
 * presenter calls back through RedeemView to show the tick, restore the button, open coupons or
 * mark a payment as pending. When the payment page returns, onActivityResult either closes the
 * host activity with RESULT_OK or reacts to the PAYMENT_RESULT extra.
 */
package app.redeem.ui;

import app.diag.TraceSection;

import app.databinding.RedeemDetailBinding;

import app.dialog.MessageDialog;
import app.dialog.TipPopover;

import app.ui.BaseFragment;

import app.util.RegistrationFields;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;

import java.lang.ref.WeakReference;

public class RedeemFragment extends BaseFragment implements LPLoadingButtonView.ActionListener, RedeemPresenter.RedeemView {

    /**
     * Set only by onPaymentPending; once true, the next activity result closes the host activity
     * instead of reading payment extras.
     */
    private Boolean          paymentDone = false;

    /**
     * Static, so every instance shares them: newInstance writes them and onCreateView reads them,
     * so newInstance must run before the view is created, and a later call changes what the next
     * created view uses.
     */
    private static Campaign  campaign;
    private static int       position;

    private RedeemDetailBinding binding;
    private RedeemPresenter     presenter;

    @Override
    public boolean canGoBack()
    {
        return true;
    }

    /**
     * Only called after onActivityResult has checked that PAYMENT_RESULT is non-null. States match
     * case-insensitively: Succeeded opens the invoice dialog, the other four known states show a
     * popover, and any other value shows nothing.
     */
    private void handlePaymentResult(Intent data)
    {
        String paymentResult = data.getStringExtra("PAYMENT_RESULT");
        String invoiceNumber = data.getStringExtra("INVOICE_NUMBER");

        if (paymentResult.equalsIgnoreCase("Incipient")) {
            TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.toast_payment_received)).show();
        } else if (paymentResult.equalsIgnoreCase("Pending")) {
            TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.payment_pending)).show();
        } else if (paymentResult.equalsIgnoreCase("Succeeded")) {
            showPaymentSuccess(invoiceNumber);
        } else if (paymentResult.equalsIgnoreCase("Failed")) {
            TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.payment_failed)).show();
        } else if (paymentResult.equalsIgnoreCase("Canceled")) {
            TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.payment_canceled)).show();
        }
    }

    private void setupButtons()
    {
        // Redeem button loading initiation
        binding.redeemBalance.loadingButton.init(getContext(), this, R.drawable.button_redeem_background);
        // This title and the REDEEM action are what onLoadingFinished puts back after a request;
        // the tick button is set up here but only played by startLoading.
        binding.redeemBalance.loadingButton.setButtonAction(getString(R.string.redeem_button_title), LPLoadingButtonView.LoadingAction.REDEEM);
        binding.redeemBalance.tickButton.init(getContext(), R.drawable.button_grey_loading);
    }

    /**
     * The finally block closes the trace section even if the handler throws, so enter and exit
     * calls stay paired.
     */
    private static void onButtonClick(RedeemFragment fragment, View v) {
        TraceSection.onClickEnter(v);
        try {
            fragment.onRedeemClicked(v);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onRedeemClicked(View view)
    {
        closeWithResult();
    }

    /**
     * The arguments are ignored: any action from the loading button shows the busy state first and
     * then starts the request, whose outcome later reaches startLoading or onLoadingFinished.
     */
    @Override
    public void onAction(View view, String Action, LPLoadingButtonView.LoadingAction loadingAction) {
        showLoading();
        presenter.submitRedeem();
    }

    private void showLoading()
    {
        binding.redeemBalance.loadingButton.setText("");
        binding.redeemBalance.loadingButton.setAnimation(true);
        binding.redeemBalance.loadingButton.setButtonBackground(R.drawable.button_grey_loading);
    }

    public static RedeemFragment newInstance(Campaign campaign_, int position_)
    {
        position = position_;
        campaign = campaign_;

        RedeemFragment frag = new RedeemFragment();

        return frag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is checked first, so after a pending payment any result, even one without data,
        // closes the screen.
        if (paymentDone == true) {
            finishWithResult();
        } else if (data != null && data.getStringExtra("PAYMENT_RESULT") != null) {
            handlePaymentResult(data);
        }
    }

    protected void showPaymentSuccess(String invoiceNumber)
    {
        // Only the positive button is wired: it closes the host activity with RESULT_OK, while the
        // negative and neutral handlers do nothing.
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()), MessageDialog.DialogType.PAYMENT_SUCCESS_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onNegative()
            {

            }

            @Override
            public void onPositive()
            {
                finishWithResult();
            }

            @Override
            public void onNeutral()
            {

            }
        });

        String message2 = String.format(getContext().getString(R.string.payment_success_invoice_id), invoiceNumber);
        dialog.setMessage(message2);
        dialog.showOneButton();
    }

    protected void finishWithResult() {
        // The result is set before finish so the caller receives RESULT_OK; the transition
        // override plays no enter animation and slides this screen down.
        getHostActivity().setResult(Activity.RESULT_OK);
        getHostActivity().finish();
        getHostActivity().overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = (RedeemDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_confirmation, container, false);

        // This fragment is both the owning fragment and the RedeemView listener; the presenter
        // keeps only weak references to them.
        presenter = new RedeemPresenter(this, campaign, this, position);

        binding.bindItem(presenter);

        // Both setup calls read fields of the binding, so they must follow the inflate above.
        setupButtons();
        setupSecondaryButton();

        return binding.getRoot();
    }

    public void setupSecondaryButton()
    {
        binding.headerBinding.linkText.setOnClickListener((View v) -> {onButtonClick(this, v);});
        binding.headerBinding.linkText.setVisibility(View.VISIBLE);
        binding.headerBinding.linkText.setText(this.getString(R.string.secondary_header_button_title));
    }

    @Override
    public void startLoading() {
        // The redemption went through: the tick takes the Redeem button's place.
        binding.redeemBalance.loadingButton.setVisibility(View.GONE);
        binding.redeemBalance.tickButton.playTick();
    }

    @Override
    public void showCoupons()
    {
        // Looks up the coupons container in the host activity's layout, not in this fragment's own
        // view.
        showBlurredCard(getHostActivity().findViewById(R.id.coupons_wrapper), RegistrationFields.RedeemType.COUPON);
    }

    @Override
    public void onPaymentPending() {
        paymentDone = true;
    }

    @Override
    public void onLoadingFinished()
    {
        // Reached through the presenter's hideProgress after a response or a bad request, putting
        // the button back in its idle Redeem state.
        binding.redeemBalance.loadingButton.setAnimation(false);
        binding.redeemBalance.loadingButton.setButtonBackground(R.drawable.button_enabled_gradient);
        binding.redeemBalance.loadingButton.setText(getString(R.string.redeem_button_title));
    }
}
