/*
 * Supplies the label, ten-digit pattern, localized error message and flags for an account number
 * field, choosing per variant by switching on the type fixed at construction; the label and
 * message differ between the two variants.
 */
package validation;

import com.lanritro.loyalty.R;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Account number rule: both variants share one format and are required; only ACCOUNT_NUMBER is
 * typed by the user, ORI_ACCOUNT_NUMBER is filled in from the current household.
 */
public class AccountNumberRule extends FieldConfig {

    public enum AccountNumberType {
        ORI_ACCOUNT_NUMBER,
        ACCOUNT_NUMBER
    }

    private AccountNumberType type;

    public AccountNumberRule(WeakReference<Context> context, AccountNumberType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
        String value = "";

        switch (type) {
            case ORI_ACCOUNT_NUMBER:
                value = "ORI_ACCOUNTNUMBER";
                break;
            case ACCOUNT_NUMBER:
                value = "ACCOUNTNUMBER";
                break;
        }

        return value;
    }

    @Override
    public String getPattern() {
        String pattern = "";

        switch (type) {
            case ORI_ACCOUNT_NUMBER:
            case ACCOUNT_NUMBER:
                // Exactly ten digits, anchored at both ends: [0-9] then nine more \d; e.g.
                // 0123456789 matches while the nine-digit 123456789 does not.
                pattern = "^[0-9]\\d{9}$";
                break;
            // Reached by no current constant; a constant added later without its own case would
            // accept any text.
            default:
                pattern = ".*?";
        }

        return pattern;
    }

    @Override
    public String getErrorMessage() {
        String message = "";

        switch (type) {
            case ORI_ACCOUNT_NUMBER:
                // The weakly held context must still be alive here, since get() returns null once
                // it has been collected.
                message = context.get().getString(R.string.oriAccountNumberMandatory);
                break;
            case ACCOUNT_NUMBER:
                message = context.get().getString(R.string.accountNumberMandatory);
                break;
        }

        return message;
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return type == AccountNumberType.ACCOUNT_NUMBER;
    }
}
