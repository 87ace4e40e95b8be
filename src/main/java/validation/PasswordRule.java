/*
 * Describes password fields across five variants chosen at construction: each gets its own label,
 * all share one strength pattern, and the error message is picked per variant, with PASSWORD and
 * LOGIN_PASSWORD sharing one. Every variant is required and reports itself not editable.
 */
package validation;

import com.lanritro.loyalty.R;
import android.content.Context;

import java.lang.ref.WeakReference;

public class PasswordRule extends FieldConfig {

    public enum PasswordType {
        PASSWORD,
        LOGIN_PASSWORD,
        CURRENT_PASSWORD,
        NEW_PASSWORD,
        RESET_PASSWORD
    }

    private PasswordType type;

    public PasswordRule(WeakReference<Context> context, PasswordType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
        String value = "";

        switch (type) {
            case PASSWORD:
                value = "PASSWORD";
                break;
            case LOGIN_PASSWORD:
                value = "LOGINPASSWORD";
                break;
            case CURRENT_PASSWORD:
                value = "CURRENTPASSWORD";
                break;
            case NEW_PASSWORD:
                value = "NEWPASSWORD";
                break;
            case RESET_PASSWORD:
                value = "RESETPASSWORD";
                break;
        }

        return value;
    }

    @Override
    public String getPattern() {
        // Lookaheads demand a lowercase letter, an uppercase letter and a digit; then eight or
        // more characters from letters, digits and $-@!%*?&. E.g. Passw0rd matches, password1
        // fails with no uppercase, Pa1 is too short.
        return "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d$\\-@$!%*?&]{8,}";
    }

    @Override
    public String getErrorMessage() {
        String message = "";

        switch (type) {
            case PASSWORD:
                // Reads through the weak context, which get() yields as null once it is collected.
                message = context.get().getString(R.string.password_input_criteria);
                break;
            case LOGIN_PASSWORD:
                message = context.get().getString(R.string.password_input_criteria);
                break;
            case CURRENT_PASSWORD:
                message = context.get().getString(R.string.current_password_input_criteria);
                break;
            case NEW_PASSWORD:
                message = context.get().getString(R.string.password_invalid);
                break;
            case RESET_PASSWORD:
                // Each of the last three variants resolves a distinct resource.
                message = context.get().getString(R.string.confirm_new_password_invalid);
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
