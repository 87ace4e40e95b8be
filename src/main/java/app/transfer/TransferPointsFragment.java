package app.transfer;

import com.lanritro.loyalty.R;
import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.customer.CustomerSyncManager;
import app.databinding.BaseContentBinding;
import app.diag.TraceSection;
import app.dialog.ApiCallback;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog;
import app.dialog.TipPopover;
import retrofit2.Response;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.ui.form.BaseFieldModel;
import app.util.AppUtils;
import app.util.RegistrationFields;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Screen for transferring points to a household member. onCreateView sets up the header, the
 * member list, the amount field and the submit button. The amount field and the member list both
 * write into Household's points-transfer detail. Submitting calls validateAndTransfer, then a
 * confirmation dialog, then submitTransfer, which sends the API call asynchronously. On success it
 * clears the pending transfer, asks the CustomerSyncManager created in onCreate to refetch the
 * customer, and shows a success dialog. When the manager calls onStatusUpdated, the screen sets a
 * success action on the host intent and closes.
 */
public class TransferPointsFragment extends BaseFragment implements CustomerSyncManager.SyncCallback {
    /**
     * Assigned in onCreateView. Every setup method and click handler uses it.
     */
    private BaseContentBinding binding;

    private void handleTransferClick(View v) {
        validateAndTransfer();
    }

    /**
     * Closes without setting the success action that onStatusUpdated sets on the host intent.
     */
    private void onCloseClicked(View v) {
        closeWithResult();
    }

    /**
     * Sends the points transfer to the selected member and shows the result.
     */
    private void submitTransfer() {

        // Both values are copied into locals before the call. The success handler clears the
        // transfer detail before tracking, so the tracked event still uses the receiver and amount
        // that were actually sent.
        String memberId = Household.getInstance().getPointsTransferDetail().getReceiver();
        Integer amount = Household.getInstance().getPointsTransferDetail().getPoints();

        // Shown before the request is enqueued. The callback's hideProgress dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(new WeakReference<>(getContext()));
        loadingDialog.showLoading();

        ApiCallback<ResponseBody> handler = new ApiCallback<ResponseBody>(getContext()) {
            @Override
            public void hideProgress() {
                loadingDialog.dismissDialog();
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {

                // Resets the shared transfer detail and then requests fresh customer status and
                // info from the sync manager.
                Household.getInstance().clearHouseholdPointsTransfer();

                sessionManager.fetchCustomerStatus();
                sessionManager.fetchCustomerInfo();

                // The dialog's button handlers are empty, so this dialog only informs the user.
                MessageDialog successDialog = new MessageDialog(
                    new WeakReference<>(requireContext()),
                    MessageDialog.DialogType.TRANSFER_POINTS_SUCCESS_DIALOG,
                    new MessageDialog.ButtonListener() {
                        @Override public void onNeutral() {
                        }

                        @Override public void onPositive() {
                            // do nothing...
                        }

                        @Override public void onNegative() {
                            // do nothing...
                        }
                    }
                );
                successDialog.showOneButton();

                Tracker tracker = Tracker.getInstance(TransferPointsFragment.this.getContext());
                HashMap<String, Object> eventDetails = new HashMap<>();
                eventDetails.put("receiver customer id", memberId);
                eventDetails.put("points transfer", amount);
                tracker.trackEventWithData(
                    "Transfer points", eventDetails
                );
            }

            @Override
            public void handleBadRequest(Response<ResponseBody> response) {
                // After the base handling, the error body is read as text and matched by
                // substring. "not enough points" shows the insufficient-points message. Any other
                // text, including "point transfer lock", shows the transfer-failed message. A null
                // body shows nothing. Read errors are printed and otherwise ignored.
                super.handleBadRequest(response);
                try {
                    ResponseBody body = response.errorBody();
                    if (body != null) {
                        String message = body.string();
                        if (message.contains("not enough points")) {
                            TipPopover popover = TipPopover.newWithMessage(
                                new WeakReference<>(requireContext()), requireContext().getString(R.string.error_account_enough_points)
                            );
                            popover.show();
                        } else if (message.contains("point transfer lock")) {
                            TipPopover popover = TipPopover.newWithMessage(
                                new WeakReference<>(requireContext()), requireContext().getString(R.string.error_transfer_failed)
                            );
                            popover.show();
                        } else {
                            TipPopover popover = TipPopover.newWithMessage(
                                new WeakReference<>(requireContext()), requireContext().getString(R.string.error_transfer_failed)
                            );
                            popover.show();
                        }
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        };

        // enqueue is asynchronous, so submitTransfer returns right away and the handler runs when
        // the response arrives.
        LoyaltyApiClient client = LoyaltyApiClient.create(
            new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR
        );
        client.getSessionHelper().transferPoints(amount, memberId).enqueue(handler);
    }

    /**
     * The message is built from the formatted amount and the selected member's display name. The
     * adapter sets the selected member detail together with a non-empty receiver, and
     * validateAndTransfer checks the receiver before calling this. Only the positive button
     * submits.
     */
    private void showConfirmDialog() {
        MessageDialog confirmDialog = new MessageDialog(
            new WeakReference<>(getContext()),
            MessageDialog.DialogType.TRANSFER_POINTS_DIALOG,
            new MessageDialog.ButtonListener() {
                @Override public void onNeutral() {

                }

                @Override
                public void onPositive() {
                    submitTransfer();
                }

                @Override
                public void onNegative() {
                    // do nothing...
                }
            }
        );
        confirmDialog.setMessage(String.format(
            getContext().getString(R.string.transfer_confirm_message),
            AppUtils.formatAmount(String.valueOf(Household.getInstance().getPointsTransferDetail().getPoints())),
            Household.getInstance().getSelectedMemberDetail().getDisplayName()
        ));
        confirmDialog.showTwoButtons();
    }

    /**
     * Checks run in order, and the first one that fails wins. A null or zero amount, or an amount
     * above the balance (for example 600 against 500), sets the validation state to true. An
     * amount above the balance also swaps the hint to the insufficient-points message. The other
     * branches set the state to false, and only the last one opens the confirmation.
     */
    private void validateAndTransfer() {
        if ((Household.getInstance().getPointsTransferDetail().getPoints() == null)
                || (Household.getInstance().getPointsTransferDetail().getPoints() == 0)
        ) {
            binding.formNumber.getViewModel().setValidationState(true);
        } else if (Household.getInstance().getPointsTransferDetail().getPoints().floatValue() > Customer.getInstance().getStatus().getPoints().floatValue()) {
            binding.formNumber.getViewModel().setHint(getString(R.string.error_account_enough_points));
            binding.formNumber.getViewModel().setValidationState(true);
        } else if (TextUtils.isEmpty(Household.getInstance().getPointsTransferDetail().getReceiver())) {
            // No member is selected, so the confirmation is not opened.
            binding.formNumber.getViewModel().setValidationState(false);
        } else {
            binding.formNumber.getViewModel().setValidationState(false);
            showConfirmDialog();
        }
    }

    /**
     * Builds the amount field model. Each keystroke is checked and the result is passed to
     * onValueChanged, which shows the error text as the hint and stores the value through
     * Integer.valueOf.
     */
    public void setupAmountInput() {
        BaseFieldModel amountModel = new BaseFieldModel(new WeakReference<>(getContext())) {
            @Override
            public void onValueChanged(boolean validationState, String value, String errorMessage) {
                binding.formNumber.getViewModel().setHint(errorMessage);
                Household.getInstance().getPointsTransferDetail().setPoints(Integer.valueOf(value));
            }

            @Override
            public void onTextChanged(CharSequence value) {
                boolean isEmpty = TextUtils.isEmpty(value);
                // Only an accepted input is stored; anything else stores "0"
                CharSequence acceptedValue = "0";

                // Empty input is treated as "0" so it can be parsed. For example, with a balance
                // of 1000: "250" is accepted and stored with no error. "1.5" counts as zero
                // because it has a dot, fails the pattern and stores 0. "2000" exceeds the balance
                // and stores 0.
                value = isEmpty ? "0" : value;
                float parsedValue = Float.parseFloat(String.valueOf(value));

                boolean isValueZero = parsedValue == 0 || String.valueOf(value).contains(".");
                boolean isExceedBalance = parsedValue > Customer.getInstance().getStatus().getPoints().floatValue();
                boolean isMatchPattern = matchesPattern(String.valueOf(value));

                boolean isValid = true;
                // Empty input counts as valid even though it is stored as 0. The error message
                // below is worked out separately, so an empty field still gets the invalid-number
                // text.
                if (isEmpty || (isMatchPattern && !isExceedBalance)) {
                    isValid = true;
                    this.hasWarning = false;
                    this.hasError = false;
                    this.valid = true;
                    acceptedValue = value;
                } else {
                    isValid = false;
                    this.hasWarning = true;
                    this.hasError = true;
                    this.valid = false;
                }

                String errorMessage = "";
                // When several checks fail, zero or decimal input takes priority over exceeding
                // the balance, and that takes priority over a pattern mismatch.
                if (isValueZero) {
                    errorMessage = BaseFieldModel.contextRef.get().getString(R.string.invalid_number_error_message);
                } else if (isExceedBalance) {
                    errorMessage = String.format(BaseFieldModel.contextRef.get().getString(R.string.error_account_total_points), Customer.getInstance().getStatus().getPoints());
                } else if (!isMatchPattern) {
                    errorMessage = BaseFieldModel.contextRef.get().getString(R.string.number_format_error_message);
                }
                onValueChanged(isValid, String.valueOf(acceptedValue), errorMessage);

                notifyPropertyChanged(118);
                notifyPropertyChanged(139);
                notifyPropertyChanged(138);
            }
        };

        amountModel.setValid(true);
        amountModel.setValue(getString(R.string.start_value_input_amount));
        amountModel.setHelper(String.format(getString(R.string.transfer_amount_helper_message), AppUtils.formatAmount(String.valueOf(Customer.getInstance().getStatus().getPoints()))));
        // Accepts only digit strings that contain at least one nonzero digit, such as "7" or "007"
        // (stored as 7). "0" and "00" are rejected. The empty string matches the first
        // alternative.
        amountModel.setPattern("^[1-9]*$|^[0-9]*[1-9]+[0-9]*$");
        amountModel.setHint(getString(R.string.number_format_error_message));

        binding.formNumber.setViewModel(amountModel);
    }

    public void setupHeader() {
        binding.header.closeButton.setVisibility(View.VISIBLE);
        binding.header.closeButton.setOnClickListener(v -> {
            TraceSection.onClickEnter(v);
            try {
                onCloseClicked(v);
            } finally {
                TraceSection.onClickExit();
            }
        });
        binding.header.titleText.setVisibility(View.VISIBLE);
        binding.header.titleText.setText(getString(R.string.transfer_points));
    }

    /**
     * Does nothing when the member list is null. Otherwise the adapter's constructor preselects
     * the first member, so a receiver is already set when the list appears. Nested scrolling is
     * turned off so the list scrolls with the surrounding content.
     */
    public void setupMemberList() {
        if (Household.getInstance().getMemberDetailList() != null) {
            MemberSelectAdapter adapter = new MemberSelectAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.list.setLayoutManager(layoutManager);
            binding.list.setAdapter(adapter);
            binding.list.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The action is set on the host activity's intent before closing, which tells it apart from
     * closing with the header button.
     */
    @Override
    public void onStatusUpdated() {
        getHostActivity().getIntent().setAction("success_transfer_point");
        closeWithResult();
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onHouseholdUpdated() { }

    @Override
    public void onCustomerUpdated() { }

    @Override
    public void onLevelsUpdated() { }

    /**
     * The sync manager is created here, before onCreateView, and the success handler calls it
     * through the sessionManager field. Passing this registers the fragment for the update
     * callbacks.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sessionManager = new CustomerSyncManager();
        this.sessionManager.init(getContext(), TransferPointsFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (BaseContentBinding) DataBindingUtil.inflate(
            inflater, R.layout.fragment_household_transfer_point, container, false);

        // All three setup steps use the binding assigned just above, so they must stay after the
        // inflate.
        setupHeader();
        setupMemberList();
        setupAmountInput();

        binding.submitButton.setOnClickListener(v -> {
            TraceSection.onClickEnter(v);
            try {
                handleTransferClick(v);
            } finally {
                TraceSection.onClickExit();
            }
        });

        return binding.getRoot();
    }
}
