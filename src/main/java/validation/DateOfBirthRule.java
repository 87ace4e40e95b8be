/*
 * Describes the required, editable date-of-birth field: its single type yields the DOB label and a
 * localized mandatory-field message, and its pattern imposes no format.
 */
package validation;

import com.lanritro.loyalty.R;
import android.content.Context;

import java.lang.ref.WeakReference;

public class DateOfBirthRule extends FieldConfig {

    public enum DateOfBirthType {
        DOB
    }

    private DateOfBirthType type;

    public DateOfBirthRule(WeakReference<Context> context, DateOfBirthType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
        String value = "";

        switch (type) {
            case DOB:
                value = "DOB";
                break;
        }

        return value;
    }

    @Override
    public String getPattern() {
        // Lazy .*? matches any string without line breaks, the empty string included.
        return ".*?";
    }

    @Override
    public String getErrorMessage() {
        String message = "";

        switch (type) {
            case DOB:
                // The weakly held context must still be alive, as get() returns null once it is
                // collected.
                message = context.get().getString(R.string.dob_mandatory_field);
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
        return true;
    }
}
