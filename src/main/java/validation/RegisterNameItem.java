/*
 * Describes one free-text registration field for each RegisterNameType. getLabel maps the type to
 * a field key, getPattern gives the text rule, and getErrorMessage reads a localized message
 * through the weak context. isRequired decides which fields may stay empty. FieldConfig derives
 * the key, the row type and the hint resource name from getLabel, so these label strings must
 * match the keys used elsewhere.
 */
package validation;

import com.lanritro.loyalty.R;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Free-text field rule: names, e-mail, promotion and invitation codes. All are editable; the
 * e-mail and the promotion code are optional, and only the e-mail has a format.
 */
public class RegisterNameItem extends FieldConfig {

    public enum RegisterNameType {
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        PROMOTION_CODE,
        REGISTER_NAME,
        INVITATION_CODE
    }

    /**
     * Fixed at construction, and every method switches on it.
     */
    private RegisterNameType type;

    public RegisterNameItem(WeakReference<Context> context, RegisterNameType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
        // Only PROMOTION_CODE keeps its underscore; the others run together, so FIRST_NAME becomes
        // "FIRSTNAME" and its hint resource is fields_firstname_hint, while the promotion code's
        // is fields_promotion_code_hint.
        String value = "";

        switch (type) {
            case FIRST_NAME:
                value = "FIRSTNAME";
                break;
            case LAST_NAME:
                value = "LASTNAME";
                break;
            case EMAIL:
                value = "EMAIL";
                break;
            case PROMOTION_CODE:
                value = "PROMOTION_CODE";
                break;
            case REGISTER_NAME:
                value = "REGISTERNAME";
                break;
            case INVITATION_CODE:
                value = "INVITATIONCODE";
                break;
        }

        return value;
    }

    @Override
    public String getPattern() {
        if (type == RegisterNameType.EMAIL) {
            return "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$";
        }
        // ".*?" accepts any text, including empty text, so the other fields are checked only for
        // presence.
        return ".*?";
    }

    @Override
    public String getErrorMessage() {
        // Each message is resolved from resources through context.get() at call time.
        String message = "";

        switch (type) {
            case FIRST_NAME:
                message = context.get().getString(R.string.validation_first_name);
                break;
            case LAST_NAME:
                message = context.get().getString(R.string.validation_last_name);
                break;
            case EMAIL:
                message = context.get().getString(R.string.validation_email);
                break;
            case PROMOTION_CODE:
                message = context.get().getString(R.string.validation_promotion_code);
                break;
            // REGISTER_NAME and INVITATION_CODE use "required" messages rather than validation
            // messages.
            case REGISTER_NAME:
                message = context.get().getString(R.string.display_name_required);
                break;
            case INVITATION_CODE:
                message = context.get().getString(R.string.invitation_code_required);
                break;
        }

        return message;
    }

    /**
     * FieldConfig.isOptional turns a false result here into an optional field.
     */
    @Override
    public boolean isRequired() {
        // Only these two may stay empty; FormFieldPresenter marks them optional.
        return type != RegisterNameType.EMAIL && type != RegisterNameType.PROMOTION_CODE;
    }

    @Override
    public boolean isEditable() {
        // Every type is editable.
        return true;
    }
}
