/*
 * Describes the mobile number field in sign-up and general variants, each with its own label and
 * localized mandatory-field message; both are required, not editable, and accept any text through
 * the pattern.
 */
package validation;

import com.lanritro.loyalty.R;
import android.content.Context;

import java.lang.ref.WeakReference;

public class MobileRule extends FieldConfig {

    public enum MobileType {
        SIGN_UP_MOBILE,
        MOBILE
    }

    private MobileType type;

    public MobileRule(WeakReference<Context> context, MobileType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
        String value = "";

        switch (type) {
            case SIGN_UP_MOBILE:
                value = "SIGN_UP_MOBILE";
                break;
            case MOBILE:
                value = "MOBILE";
                break;
        }

        return value;
    }

    @Override
    public String getPattern() {
        // No format check: .*? matches any text without line breaks, the empty string included.
        return ".*?";
    }

    @Override
    public String getErrorMessage() {
        String message = "";

        switch (type) {
            case SIGN_UP_MOBILE:
                // Sign-up uses its own string resource; get() on the weak reference returns null
                // once the context is collected.
                message = context.get().getString(R.string.signup_mobile_mandatory_field);
                break;
            case MOBILE:
                message = context.get().getString(R.string.mobile_mandatory_field);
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
        return false;
    }
}
