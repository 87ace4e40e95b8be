/*
 * Describes the required, editable direct-marketing field in two variants chosen at construction;
 * they differ only in label, since both resolve the same localized message and share a pattern
 * that accepts any input.
 */
package validation;

import com.lanritro.loyalty.R;
import android.content.Context;

import java.lang.ref.WeakReference;

public class MarketingRule extends FieldConfig {

    public enum MarketingType {
        DIRECT_MARKETING,
        SETTING_DIRECT_MARKETING
    }

    private MarketingType type;

    public MarketingRule(WeakReference<Context> context, MarketingType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getLabel() {
        String value = "";

        switch (type) {
            case DIRECT_MARKETING:
                value = "DIRECTMARKETING";
                break;
            case SETTING_DIRECT_MARKETING:
                value = "SETTING_DIRECT_MARKETING";
                break;
        }

        return value;
    }

    @Override
    public String getPattern() {
        // Lazy .*? imposes no format, matching any text without line breaks, empty included.
        return ".*?";
    }

    @Override
    public String getErrorMessage() {
        String message = "";

        switch (type) {
            case DIRECT_MARKETING:
                // get() returns null once the weakly held context is collected.
                message = context.get().getString(R.string.direct_marketing_mandatory_field);
                break;
            case SETTING_DIRECT_MARKETING:
                // Same string resource as the DIRECT_MARKETING case, so both variants show one
                // message.
                message = context.get().getString(R.string.direct_marketing_mandatory_field);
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
