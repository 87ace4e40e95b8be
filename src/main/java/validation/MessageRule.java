/*
 * Describes the two message fields, registration step two and create household, each with its own
 * label; both are required and editable, accept any text and carry no error message.
 */
package validation;

import android.content.Context;

import java.lang.ref.WeakReference;

public class MessageRule extends FieldConfig {

    public enum MessageType {
        REGISTRATION_STEP2_MESSAGE,
        CREATE_HOUSEHOLD_MESSAGE
    }

    private MessageType type;

    public MessageRule(WeakReference<Context> context, MessageType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
        String value = "";

        switch (type) {
            case REGISTRATION_STEP2_MESSAGE:
                value = "REGISTRATION_STEP2_MESSAGE";
                break;
            case CREATE_HOUSEHOLD_MESSAGE:
                value = "CREATE_HOUSEHOLD_MESSAGE";
                break;
        }

        return value;
    }

    @Override
    public String getPattern() {
        // Imposes no format: .*? matches any text without line breaks.
        return ".*?";
    }

    @Override
    public String getErrorMessage() {
        // Always empty for both types, so this method never touches the context reference.
        String message = "";

        return message;
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
