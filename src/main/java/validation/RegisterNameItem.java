package validation;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Free-text field rule: names, e-mail, promotion and invitation codes. All are editable; only the
 * promotion code is optional, and only the e-mail has a format.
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

    private RegisterNameType type;

    public RegisterNameItem(WeakReference<Context> context, RegisterNameType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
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
        return ".*?";
    }

    @Override
    public String getErrorMessage() {
        // The same texts FormFieldPresenter shows for these keys.
        int message = 0;

        switch (type) {
            case FIRST_NAME:
                message = 2131755849;
                break;
            case LAST_NAME:
                message = 2131755858;
                break;
            case EMAIL:
                message = 2131755845;
                break;
            case PROMOTION_CODE:
                message = 2131755861;
                break;
            case REGISTER_NAME:
                message = 2131755195;
                break;
            case INVITATION_CODE:
                message = 2131755370;
                break;
        }

        return context.get().getString(message);
    }

    @Override
    public boolean isRequired() {
        return type != RegisterNameType.PROMOTION_CODE;
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
