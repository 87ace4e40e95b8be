/*
 * Builds three two-button account dialogs that move a fragment onward when the user confirms. Each
 * one wraps the fragment's context in a WeakReference and passes an anonymous listener. Only the
 * positive button acts; neutral and negative do nothing. In the registered and verify dialogs,
 * positive first stores the contact on the shared Customer singleton and then navigates, so the
 * contact is set before the next screen opens. The inactive-account warning passes its kind and
 * contact on to the verify dialog.
 */
package app.util;

import app.model.ContactInfo;
import app.dialog.MessageDialog;
import app.login.LoginFragment;
import app.nav.verify.ActivationFragment;
import app.ui.BaseFragment;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;

public class AccountDialogs {
    /**
     * On positive, the contact is stored, the fragment is closed with its result, and then
     * navigation to LoginFragment starts.
     */
    public static void showAlreadyRegisteredWarning(final BaseFragment fragment, final String contact) {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(fragment.getContext()),
                MessageDialog.DialogType.ALREADY_REGISTER_WARNING_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
                Customer.getInstance().setRegisteredContact(contact);

                fragment.closeWithResult();
                fragment.navigateTo(new LoginFragment());
            }

            @Override
            public void onNeutral() {

            }

            @Override
            public void onNegative() {

            }
        });
        dialog.showTwoButtons();
    }

    /**
     * kind only chooses the message text, while contact is stored when the user confirms. For
     * PHONE the contact is appended right after the label with no separator, so label "Mobile: "
     * and "91234567" give "Mobile: 91234567".
     */
    public static void showVerifyAccountDialog(final BaseFragment fragment, ContactInfo.ContactKind kind, final String contact) {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(fragment.getContext()),
                MessageDialog.DialogType.SWITCH_TO_VERIFY_ACCOUNT_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
                
                Customer.getInstance().setRegisteredContact(contact);
                fragment.navigateTo(new ActivationFragment());
            }

            @Override
            public void onNeutral() {

            }

            @Override
            public void onNegative() {

            }
        });

        // Only PHONE sets the message, to a label followed by the number. Other kinds keep the
        // type's message.
        switch (kind) {
            case PHONE:
                dialog.setMessage(fragment.getString(R.string.message_mobile_number) + contact);
                break;
        }

        dialog.showTwoButtons();
    }

    public static void showInactiveAccountWarning(final BaseFragment fragment, final ContactInfo.ContactKind kind, final String contact) {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(fragment.getContext()),
                MessageDialog.DialogType.INACTIVE_ACCOUNT_WARNING_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
                // Confirming the warning opens the verify dialog instead of navigating, so
                // reaching ActivationFragment from here takes two confirmations.
                showVerifyAccountDialog(fragment, kind, contact);
            }

            @Override
            public void onNeutral() {

            }

            @Override
            public void onNegative() {

            }
        });
        dialog.showTwoButtons();
    }
}
