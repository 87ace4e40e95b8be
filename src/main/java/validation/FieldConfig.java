package validation;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;

import app.util.RegistrationFields;
import app.util.ResourceLookup;

/**
 * One form field: its key, the pattern its text must match and whether it may stay empty. The key
 * (getLabel) also picks the row type, see CampaignUtils.getFieldType.
 */
public abstract class FieldConfig {

    protected WeakReference<Context> context;

    public abstract String getLabel();

    public abstract String getPattern();

    public abstract String getErrorMessage();

    public abstract boolean isRequired();

    public abstract boolean isEditable();

    public String getKey() {
        return getLabel();
    }

    public String getType() {
        return getLabel();
    }

    public String getFieldType() {
        return getLabel();
    }

    /**
     * A message row holds no value, so it never blocks validation.
     */
    public boolean isOptional() {
        return !isRequired() || Arrays.asList(RegistrationFields.messageKeys).contains(getKey());
    }

    /**
     * The words a row shows with its field (its label), from the string resource
     * fields_[key]_hint; "" when there is none.
     */
    public String getHintText() {
        return ResourceLookup.getStringByName(context.get(), "fields_" + getKey().toLowerCase(Locale.ROOT) + "_hint");
    }
}
