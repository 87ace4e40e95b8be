/*
 * Builds Android AlertDialogs whose texts are chosen by a DialogType. populateFields maps the type
 * to title, message and button strings, mostly from string resources. Each show method calls it
 * first, then builds a non-cancelable dialog whose button clicks go to the ButtonListener.
 * DialogBuilder takes a second route: it creates a MessageDialog with no listener only to read the
 * populated texts, then overlays its own title, message and positive-label overrides. It attaches
 * DialogInterface listeners or an input field and returns the dialog unshown. Both routes read the
 * context through a weak reference, which must still hold a context when the dialog is built.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.register.Register;

import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;

public class MessageDialog {

    /**
     * Assigned by each show method to a fresh builder, which is shown at once.
     */
    private AlertDialog.Builder dialogBuilder;
    private DialogType type;
    /**
     * All text fields start as empty strings and keep that value for any part the type's case does
     * not set. For example, CALL_CUSTOMER_SERVICE_DIALOG leaves messageText as "", so the dialog
     * is built with an empty message.
     */
    private String titleText = "";
    private String messageText = "";
    private String positiveText = "";
    private String negativeText = "";
    private String neutralText = "";

    /**
     * populateFields and the show methods dereference this without a null check, so they must run
     * while the context is still alive.
     */
    private WeakReference<Context> contextRef;

    /**
     * Is null when created by DialogBuilder.create, which uses only populateFields and the getters
     * and never the click handlers that call it.
     */
    private ButtonListener listener;

    public MessageDialog(WeakReference<Context> contextRef, DialogType type, ButtonListener listener) {
        this.contextRef = contextRef;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Every click handler forwards to listener and ignores both the dialog and the button id. The
     * three positive handlers behave the same, one for each show method.
     */
    private void onPositiveClick(DialogInterface dialog, int id) {
        listener.onPositive();
    }

    private void onPositiveAltClick(DialogInterface dialog, int id) {
        listener.onPositive();
    }

    private void onNegativeClick(DialogInterface dialog, int id) {
        listener.onNegative();
    }

    private void onNeutralClick(DialogInterface dialog, int id) {
        listener.onNeutral();
    }

    private void onPositiveConfirmClick(DialogInterface dialog, int id) {
        listener.onPositive();
    }

    private void onNegativeCancelClick(DialogInterface dialog, int id) {
        listener.onNegative();
    }

    /**
     * Callbacks for the three show methods. A callback runs only if its button exists, so with
     * showOneButton only onPositive can fire.
     */
    public interface ButtonListener {
        void onPositive();

        void onNegative();

        void onNeutral();
    }

    /**
     * Every constant has a case in populateFields. A constant without one would leave all four
     * texts empty.
     */
    public enum DialogType {
        LOGOUT_DIALOG,
        DELETE_ACCOUNT,
        DELETE_ACCOUNT_SUCCESS,
        CONFIRM_REGISTER_VIA_EMAIL_DIALOG,
        CONFIRM_REGISTER_VIA_PHONE_DIALOG,
        CANCEL_REGISTER_DIALOG,
        COUPON_DIALOG,
        USE_COUPON_SUCCESS_DIALOG,
        CUSTOMER_SERVICE_AND_SUPPORT_DIALOG,
        BIRTH_WARNING_DIALOG,
        CALL_CUSTOMER_SERVICE_DIALOG,
        ALREADY_REGISTER_WARNING_DIALOG,
        INACTIVE_ACCOUNT_WARNING_DIALOG,
        SWITCH_TO_VERIFY_ACCOUNT_DIALOG,
        DELETE_INBOX_MESSAGES_DIALOG,
        COUPON_NOT_AVAILABLE_DIALOG,
        COUPON_HAS_BEEN_EXPIRED,
        UPDATE_HOUSEHOLD_NAME_DIALOG,
        QUIT_HOUSEHOLD_DIALOG,
        PAYMENT_SUCCESS_DIALOG,
        TRANSFER_POINTS_DIALOG,
        APP_VERSION_UPDATE,
        APP_VERSION_FORCE_UPDATE,
        BIOMETRIC_LOGIN_DIALOG,
        DISABLE_BIOMETRIC_LOGIN_DIALOG,
        DELETE_HOUSEHOLD_DIALOG,
        ACCOUNT_LINKED_WITH_FACEBOOK_DIALOG,
        CHANGE_PASSWORD_DIALOG,
        FINGERPRINT_WARNING_DIALOG,
        FACEBOOK_WARNING_DIALOG,
        UNLINK_FACEBOOK_DIALOG,
        QUIT_HOUSEHOLD_RELATIONSHIP_DIALOG,
        FAIL_VERIFY_BIOMETRIC_LOGIN_DIALOG,
        FAIL_LOGIN_BECAUSE_OF_PASSWORD_CHANGED_DIALOG,
        DISABLE_BIOMETRIC_IN_DEVICE_SETTING_DIALOG,
        ENABLE_DEVICE_LOCATION_STATUS_DIALOG,
        COUPON_CONFIRMATION_DIALOG,
        SESSION_EXPIRED_DIALOG,
        TREASURE_HUNT_SUCCESS,
        TRANSFER_POINTS_SUCCESS_DIALOG
    }

    public DialogType getType() {
        return type;
    }

    /**
     * Each getter returns what populateFields left behind. Before it runs, the value is the empty
     * initial string.
     */
    public String getMessage() {
        return messageText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getNeutralText() {
        return neutralText;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getTitle() {
        return titleText;
    }

    /**
     * Only assigns the fields its case names and never clears the others. A value set earlier
     * through setMessage therefore survives only for types whose case leaves messageText alone.
     * The show methods call this again on every show, so a second show recomputes the same texts.
     */
    public void populateFields() {
        switch (type) {
            case LOGOUT_DIALOG:
                titleText = contextRef.get().getString(R.string.logout_dialog_title);
                messageText = contextRef.get().getString(R.string.logout_dialog_message);
                positiveText = contextRef.get().getString(R.string.menu_logout);
                negativeText = contextRef.get().getString(R.string.login_change_account_button);
                break;
            case DELETE_ACCOUNT:
                titleText = contextRef.get().getString(R.string.homepage_settings_item_deactivate_account);
                messageText = contextRef.get().getString(R.string.deactivate_hint);
                positiveText = contextRef.get().getString(R.string.deactivate_yes);
                negativeText = contextRef.get().getString(R.string.deactivate_no);
                break;
            case DELETE_ACCOUNT_SUCCESS:
                titleText = contextRef.get().getString(R.string.dialog_deactivate_title);
                messageText = contextRef.get().getString(R.string.account_delete);
                positiveText = contextRef.get().getString(R.string.deactivate_successfully_dismiss);
                break;
            case CONFIRM_REGISTER_VIA_EMAIL_DIALOG:
                titleText = contextRef.get().getString(R.string.dialog_verification_title);
                // The message is the email from the Register singleton's pending registration
                // rather than a resource, so that registration must already hold a customer when
                // the dialog is built.
                messageText = Register.getInstance().getRegistration().getCustomer().getEmail();
                positiveText = contextRef.get().getString(R.string.dialog_my_mail_is_correct);
                negativeText = contextRef.get().getString(R.string.dialog_register_not_yet_receive_an_email_link);
                break;
            case CONFIRM_REGISTER_VIA_PHONE_DIALOG:
                titleText = contextRef.get().getString(R.string.dialog_phone_verification_title);
                // Same as the email case, but the message is the pending customer's phone number.
                messageText = Register.getInstance().getRegistration().getCustomer().getPhone();
                positiveText = contextRef.get().getString(R.string.dialog_my_phone_is_correct);
                negativeText = contextRef.get().getString(R.string.dialog_register_not_yet_receive_a_sms);
                break;
            case CANCEL_REGISTER_DIALOG:
                titleText = contextRef.get().getString(R.string.dialog_register_cancel_submission);
                messageText = contextRef.get().getString(R.string.dialog_register_cancel_submission_points_lost);
                positiveText = contextRef.get().getString(R.string.dialog_register_leave);
                negativeText = contextRef.get().getString(R.string.dialog_register_stay);
                break;
            case COUPON_DIALOG:
                titleText = contextRef.get().getString(R.string.home_page_text_coupon);
                messageText = contextRef.get().getString(R.string.coupon_dialog_warning_message);
                positiveText = contextRef.get().getString(R.string.dialog_cancel_ok);
                negativeText = contextRef.get().getString(R.string.dialog_cancel_cancel);
                break;
            // Sets no message, and it is the only case that sets neutralText, so it is the type
            // that fills all three buttons in showThreeButtons or DialogBuilder.
            case CUSTOMER_SERVICE_AND_SUPPORT_DIALOG:
                titleText = contextRef.get().getString(R.string.homepage_settings_item_customer_support);
                positiveText = contextRef.get().getString(R.string.dialog_faq_button);
                negativeText = contextRef.get().getString(R.string.dialog_feedback_button);
                neutralText = contextRef.get().getString(R.string.dialog_customer_support_cancel);
                break;
            case BIRTH_WARNING_DIALOG:
                titleText = contextRef.get().getString(R.string.dialog_birth_warning_title);
                messageText = contextRef.get().getString(R.string.dialog_birth_warning_message);
                positiveText = contextRef.get().getString(R.string.dialog_birth_warning_positive_button);
                negativeText = contextRef.get().getString(R.string.dialog_birth_warning_negative_button);
                break;
            case CALL_CUSTOMER_SERVICE_DIALOG:
                titleText = contextRef.get().getString(R.string.dialog_customer_service_hotline_title);
                positiveText = contextRef.get().getString(R.string.dialog_customer_service_hotline_yes);
                negativeText = contextRef.get().getString(R.string.dialog_customer_service_hotline_no);
                break;
            case ALREADY_REGISTER_WARNING_DIALOG:
                messageText = contextRef.get().getString(R.string.dialog_api_alert_already_have_an_account);
                positiveText = contextRef.get().getString(R.string.dialog_has_message);
                negativeText = contextRef.get().getString(R.string.dialog_register_no);
                break;
            case INACTIVE_ACCOUNT_WARNING_DIALOG:
                messageText = contextRef.get().getString(R.string.dialog_message_customer_not_active);
                positiveText = contextRef.get().getString(R.string.dialog_message_customer_not_active_positive_button);
                negativeText = contextRef.get().getString(R.string.dialog_message_customer_not_active_negative_button);
                break;
            // Sets only the two button labels. The caller supplies any message through setMessage,
            // which this case leaves intact.
            case SWITCH_TO_VERIFY_ACCOUNT_DIALOG:
                positiveText = contextRef.get().getString(R.string.dialog_register_yes_sign_me_up);
                negativeText = contextRef.get().getString(R.string.dialog_already_an_account);
                break;
            case DELETE_INBOX_MESSAGES_DIALOG:
                titleText = contextRef.get().getString(R.string.my_message_action_delete_inbox_messages);
                positiveText = contextRef.get().getString(R.string.dialog_photo_cancel_ok);
                negativeText = contextRef.get().getString(R.string.dialog_photo_cancel_cancel);
                break;
            case USE_COUPON_SUCCESS_DIALOG:
                messageText = contextRef.get().getString(R.string.use_coupon_successfully);
                positiveText = contextRef.get().getString(R.string.use_coupon_dismiss);
                break;
            // Both types share one case and set only the positive label. Their message, if any,
            // comes from setMessage.
            case COUPON_NOT_AVAILABLE_DIALOG:
            case COUPON_HAS_BEEN_EXPIRED:
                positiveText = contextRef.get().getString(R.string.got_it);
                break;
            case QUIT_HOUSEHOLD_DIALOG:
                titleText = contextRef.get().getString(R.string.quit_household_dialog_title);
                messageText = contextRef.get().getString(R.string.quit_household_dialog_msg);
                positiveText = contextRef.get().getString(R.string.delete_household_btn_yes);
                negativeText = contextRef.get().getString(R.string.dialog_photo_cancel_cancel);
                break;
            // DialogBuilder.create adds a text input for this type. The description set here
            // appears as the message beside that input.
            case UPDATE_HOUSEHOLD_NAME_DIALOG:
                titleText = contextRef.get().getString(R.string.edit_household_name_title);
                messageText = contextRef.get().getString(R.string.edit_household_name_description);
                positiveText = contextRef.get().getString(R.string.button_save);
                negativeText = contextRef.get().getString(R.string.edit_household_name_cancel);
                break;
            case PAYMENT_SUCCESS_DIALOG:
                titleText = contextRef.get().getString(R.string.payment_success_title);
                positiveText = contextRef.get().getString(R.string.payment_success_ok);
                break;
            // Button labels only, like SWITCH_TO_VERIFY_ACCOUNT_DIALOG, so title and message stay
            // empty unless a caller sets the message.
            case TRANSFER_POINTS_DIALOG:
                positiveText = contextRef.get().getString(R.string.dialog_donation_transfer_yes);
                negativeText = contextRef.get().getString(R.string.dialog_donation_no);
                break;
            case APP_VERSION_UPDATE:
                messageText = contextRef.get().getString(R.string.version_update_message);
                positiveText = contextRef.get().getString(R.string.version_update_positive);
                negativeText = contextRef.get().getString(R.string.version_update_negative);
                break;
            // Uses the same message and positive label as APP_VERSION_UPDATE but no negative
            // label, so DialogBuilder gives it a single button.
            case APP_VERSION_FORCE_UPDATE:
                messageText = contextRef.get().getString(R.string.version_update_message);
                positiveText = contextRef.get().getString(R.string.version_update_positive);
                break;
            case BIOMETRIC_LOGIN_DIALOG:
                titleText = contextRef.get().getString(R.string.biometric_dialog_login_account_title);
                messageText = contextRef.get().getString(R.string.biometric_dialog_login_account_message);
                positiveText = contextRef.get().getString(R.string.biometric_dialog_login_account_positive);
                negativeText = contextRef.get().getString(R.string.biometric_dialog_login_account_negative);
                break;
            case DISABLE_BIOMETRIC_LOGIN_DIALOG:
                titleText = contextRef.get().getString(R.string.biometric_dialog_auto_login_title);
                messageText = contextRef.get().getString(R.string.biometric_dialog_auto_login_message);
                // The positive button takes the resource whose name ends in negative, and the
                // negative button the one ending in positive. FAIL_VERIFY_BIOMETRIC_LOGIN_DIALOG
                // uses the same pair the same way.
                positiveText = contextRef.get().getString(R.string.biometric_dialog_auto_login_negative);
                negativeText = contextRef.get().getString(R.string.biometric_dialog_auto_login_positive);
                break;
            case DELETE_HOUSEHOLD_DIALOG:
                titleText = contextRef.get().getString(R.string.delete_household_dialog_title);
                messageText = contextRef.get().getString(R.string.delete_household_dialog_msg);
                positiveText = contextRef.get().getString(R.string.delete_household_btn_yes);
                negativeText = contextRef.get().getString(R.string.delete_household_btn_no);
                break;
            case ACCOUNT_LINKED_WITH_FACEBOOK_DIALOG:
                positiveText = contextRef.get().getString(R.string.login_with_facebook);
                negativeText = contextRef.get().getString(R.string.create_new_account);
                break;
            case CHANGE_PASSWORD_DIALOG:
                messageText = contextRef.get().getString(R.string.dialog_change_password_linked_FB);
                positiveText = contextRef.get().getString(R.string.dialog_daily_tips_ok);
                break;
            case FINGERPRINT_WARNING_DIALOG:
                titleText = contextRef.get().getString(R.string.fingerprint_login_title);
                messageText = contextRef.get().getString(R.string.fingerprint_login_message);
                positiveText = contextRef.get().getString(R.string.fingerprint_login_ok);
                break;
            case FACEBOOK_WARNING_DIALOG:
                titleText = contextRef.get().getString(R.string.facebook_login_title);
                messageText = contextRef.get().getString(R.string.facebook_login_message);
                positiveText = contextRef.get().getString(R.string.facebook_login_ok);
                break;
            case UNLINK_FACEBOOK_DIALOG:
                messageText = contextRef.get().getString(R.string.dialog_message_unlink_FB);
                positiveText = contextRef.get().getString(R.string.unlink_fb);
                negativeText = contextRef.get().getString(R.string.cancel);
                break;
            case QUIT_HOUSEHOLD_RELATIONSHIP_DIALOG:
                titleText = contextRef.get().getString(R.string.dialog_quit_household_relationship_title);
                positiveText = contextRef.get().getString(R.string.button_confirm);
                negativeText = contextRef.get().getString(R.string.dialog_cancel);
                break;
            case FAIL_VERIFY_BIOMETRIC_LOGIN_DIALOG:
                messageText = contextRef.get().getString(R.string.biometric_dialog_failed_message);
                positiveText = contextRef.get().getString(R.string.biometric_dialog_auto_login_negative);
                negativeText = contextRef.get().getString(R.string.biometric_dialog_auto_login_positive);
                break;
            case FAIL_LOGIN_BECAUSE_OF_PASSWORD_CHANGED_DIALOG:
                messageText = contextRef.get().getString(R.string.fingerprint_failed_password_changed_message);
                positiveText = contextRef.get().getString(R.string.fingerprint_failed_password_changed_positive);
                break;
            case DISABLE_BIOMETRIC_IN_DEVICE_SETTING_DIALOG:
                titleText = contextRef.get().getString(R.string.fingerprint_open_settings_title);
                messageText = contextRef.get().getString(R.string.fingerprint_open_settings_message);
                positiveText = contextRef.get().getString(R.string.fingerprint_open_settings_positive);
                negativeText = contextRef.get().getString(R.string.fingerprint_open_settings_negative);
                break;
            case ENABLE_DEVICE_LOCATION_STATUS_DIALOG:
                titleText = contextRef.get().getString(R.string.enable_location_service_title);
                messageText = contextRef.get().getString(R.string.enable_location_service_dialog_message);
                positiveText = contextRef.get().getString(R.string.enable_location_service_position_button);
                negativeText = contextRef.get().getString(R.string.enable_location_service_negatvie_button);
                break;
            // DialogBuilder.create also adds a text input for this type, with
            // coupon_confirmation_input as its hint.
            case COUPON_CONFIRMATION_DIALOG:
                messageText = contextRef.get().getString(R.string.coupon_confirmation_message);
                positiveText = contextRef.get().getString(R.string.confirm);
                negativeText = contextRef.get().getString(R.string.coupon_confirmation_cancel);
                break;
            case SESSION_EXPIRED_DIALOG:
                titleText = contextRef.get().getString(R.string.session_expired_dialog_title);
                messageText = contextRef.get().getString(R.string.session_expired_dialog_message);
                // ApiCallback shows this type when a response returns 401. Only a positive label
                // is set.
                positiveText = contextRef.get().getString(R.string.session_expired_dialog_positive_button);
                break;
            case TREASURE_HUNT_SUCCESS:
                messageText = contextRef.get().getString(R.string.dialog_find_treasure_message);
                positiveText = contextRef.get().getString(R.string.dialog_find_treasure_ok);
                break;
            case TRANSFER_POINTS_SUCCESS_DIALOG:
                messageText = contextRef.get().getString(R.string.redeem_points_dialog_message);
                positiveText = contextRef.get().getString(R.string.redeem_points_dialog_yes);
                break;
        }
    }

    /**
     * A message set here is kept by a later show method only for types whose case does not set
     * messageText, such as SWITCH_TO_VERIFY_ACCOUNT_DIALOG or COUPON_HAS_BEEN_EXPIRED.
     */
    public void setMessage(String messageText) {
        this.messageText = messageText;
    }

    /**
     * Every case in populateFields sets positiveText. A value set here before a show method is
     * therefore overwritten; it lasts only when set after populateFields, as DialogBuilder.create
     * does.
     */
    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    /**
     * Only positiveText is used, so any negative or neutral label from the type is ignored.
     * Because the dialog is not cancelable, back presses and outside taps do not close it; only
     * the button does.
     */
    public void showOneButton() {
        populateFields();

        dialogBuilder = new AlertDialog.Builder(contextRef.get(), R.style.AlertDialogStyle);
        dialogBuilder.setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(positiveText, (dialog, id) -> onPositiveClick(dialog, id))
                .setCancelable(false)
                .show();
    }

    /**
     * Adds positive and negative buttons whatever their labels are, and does not use the neutral
     * label.
     */
    public void showTwoButtons() {
        populateFields();

        dialogBuilder = new AlertDialog.Builder(contextRef.get(), R.style.AlertDialogStyle);
        dialogBuilder.setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(positiveText, (dialog, id) -> onPositiveConfirmClick(dialog, id))
                .setNegativeButton(negativeText, (dialog, id) -> onNegativeCancelClick(dialog, id))
                .setCancelable(false)
                .show();
    }

    /**
     * Adds all three buttons. CUSTOMER_SERVICE_AND_SUPPORT_DIALOG is the only type that supplies a
     * neutral label.
     */
    public void showThreeButtons() {
        populateFields();

        dialogBuilder = new AlertDialog.Builder(contextRef.get(), R.style.AlertDialogStyle);
        dialogBuilder.setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(positiveText, (dialog, id) -> onPositiveAltClick(dialog, id))
                .setNegativeButton(negativeText, (dialog, id) -> onNegativeClick(dialog, id))
                .setNeutralButton(neutralText, (dialog, id) -> onNeutralClick(dialog, id))
                .setCancelable(false)
                .show();
    }

    /**
     * Collects optional overrides and listeners, from which create builds an AlertDialog on top of
     * a type's populated texts. Unlike the show methods, it does not call setCancelable(false),
     * and it hands DialogInterface listeners straight to the buttons instead of going through
     * ButtonListener.
     */
    public static class DialogBuilder {
        /**
         * When non-empty, takes priority over both messageRes and the type's own message.
         */
        private String messageText = "";
        /**
         * Resource ids in which 0 means unset, so create falls back to the type's text.
         */
        private int titleRes;
        private int messageRes;
        private int positiveTextRes;
        private String inputText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener neutralListener;
        /**
         * Receives the typed text for the two input types. Without it, the positive listener runs;
         * without both, the dialog is simply dismissed.
         */
        private InputListener inputListener;
        DialogType type;

        public DialogBuilder(DialogType type) {
            this.type = type;
        }

        public DialogBuilder setInputListener(InputListener listener) {
            inputListener = listener;
            return this;
        }

        public DialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public DialogBuilder setPositiveTextRes(int textRes) {
            positiveTextRes = textRes;
            return this;
        }

        public DialogBuilder setTitleRes(int messageRes) {
            this.titleRes = messageRes;
            return this;
        }

        /**
         * Reads the EditText when the button is clicked, not when the dialog is built, so the
         * listener gets whatever the user typed last.
         */
        private void onInputConfirm(EditText input, DialogInterface dialog, int id) {
            if (inputListener != null) {
                inputListener.onInput(dialog, id, input.getText().toString());
            } else if (positiveListener != null) {
                positiveListener.onClick(dialog, id);
            } else {
                dialog.dismiss();
            }
        }

        /**
         * Puts a single EditText in the dialog's content area and binds the positive button to
         * onInputConfirm. Because of this, these types never receive positiveListener directly; it
         * is reached only through the fallback.
         */
        private void addInputField(Context context, MessageDialog dialog, AlertDialog.Builder dialogBuilder, int res) {
            EditText input = new EditText(context);
            input.setTextColor(ContextCompat.getColor(context, R.color.black));
            input.setText(inputText);
            input.setHint(res);

            dialogBuilder.setView(input);

            dialogBuilder.setPositiveButton(dialog.getPositiveText(), (d, id) -> onInputConfirm(input, d, id));
        }

        /**
         * Texts are resolved in priority order. titleRes wins over the type's title; messageText
         * wins over messageRes, which wins over the type's message; positiveTextRes wins over the
         * type's positive label. A button is added only when its final label is non-empty, so
         * USE_COUPON_SUCCESS_DIALOG gets one button and CUSTOMER_SERVICE_AND_SUPPORT_DIALOG gets
         * three. The dialog is returned unshown.
         */
        public AlertDialog create(Context context) {
            // A null listener is fine here, because only populateFields and the getters of this
            // object are used.
            MessageDialog dialog = new MessageDialog(new WeakReference<>(context), type, null);

            dialog.populateFields();

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
            dialogBuilder.setTitle(dialog.getTitle());

            if (titleRes != 0) {
                dialogBuilder.setTitle(titleRes);
            } else {
                dialogBuilder.setTitle(dialog.getTitle());
            }

            if (!TextUtils.isEmpty(messageText)) {
                dialogBuilder.setMessage(messageText);
            } else {
                if (messageRes != 0) {
                    dialogBuilder.setMessage(messageRes);
                } else {
                    dialogBuilder.setMessage(dialog.getMessage());
                }
            }

            if (positiveTextRes != 0) {
                // Resolved through the builder's themed context and written back, so the label
                // checks and addInputField below see the override.
                dialog.setPositiveText(dialogBuilder.getContext().getString(positiveTextRes));
            }

            // An empty positive label skips both the input field and the positive button.
            if (!TextUtils.isEmpty(dialog.getPositiveText())) {

                if (dialog.getType() == DialogType.UPDATE_HOUSEHOLD_NAME_DIALOG) {

                    addInputField(context, dialog, dialogBuilder, R.string.edit_household_name_input);
                } else if (dialog.getType() == DialogType.COUPON_CONFIRMATION_DIALOG) {
                    addInputField(context, dialog, dialogBuilder, R.string.coupon_confirmation_input);

                } else {
                    dialogBuilder.setPositiveButton(
                            dialog.getPositiveText(),
                            positiveListener
                    );
                }
            }

            // The negative and neutral listeners may be null, in which case Android only dismisses
            // the dialog when the button is clicked.
            if (!TextUtils.isEmpty(dialog.getNegativeText())) {
                dialogBuilder.setNegativeButton(dialog.getNegativeText(), negativeListener);
            }

            if (!TextUtils.isEmpty(dialog.getNeutralText())) {
                dialogBuilder.setNeutralButton(dialog.getNeutralText(), neutralListener);
            }

            return dialogBuilder.create();
        }

        /**
         * Unlike the other setters, this returns nothing and cannot be chained. It must be called
         * before create to take effect.
         */
        public void setMessage(String messageText) {
            this.messageText = messageText;
        }
    }

    /**
     * which is the clicked button's id, as in DialogInterface.OnClickListener. text is the
     * EditText's content at the moment of the click.
     */
    public interface InputListener {
        void onInput(DialogInterface dialog, int which, String text);
    }
}
