/*
 * Describes the required, editable gender field: its single type yields the GENDER label and a
 * localized mandatory-field message, while the pattern accepts any input.
 */
package validation;

import com.lanritro.loyalty.R;
import android.content.Context;

import java.lang.ref.WeakReference;

public class GenderRule extends FieldConfig {

    public enum GenderType {
        GENDER
    }

    private GenderType type;

    public GenderRule(WeakReference<Context> context, GenderType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
        String value = "";

        switch (type) {
            case GENDER:
                value = "GENDER";
                break;
        }

        return value;
    }

    @Override
    public String getPattern() {
        // Accepts any text without line breaks, empty included, so the format is never restricted.
        return ".*?";
    }

    @Override
    public String getErrorMessage() {
        String message = "";

        switch (type) {
            case GENDER:
                // Needs a live context behind the weak reference, since get() returns null after
                // collection.
                message = context.get().getString(R.string.gender_mandatory_field);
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
