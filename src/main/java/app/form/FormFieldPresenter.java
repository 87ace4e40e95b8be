/*
 * Presents a text-input form field and keeps the config's saved value equal to the input when it
 * validates, or to an empty string when it does not. While the user types, the text watcher
 * validates and saves silently. When focus is lost, update runs with status and messages shown,
 * the keyboard is hidden, and first or last names are capitalised. bind must run before input
 * arrives, since it attaches the focus and text listeners. Validation, saving and error display
 * rely on inherited validate, saveValue and showError.
 */
package app.form;

import app.databinding.BaseLoginFormBinding;
import validation.FieldConfig;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public abstract class FormFieldPresenter extends FieldViewHolder {

    private BaseLoginFormBinding binding;

    public FormFieldPresenter(
            View itemView, BaseLoginFormBinding binding, Context context, FieldConfig config) {
        super(itemView);

        this.binding = binding;
        this.config = config;
        this.context = context;
    }

    /**
     * Accessor for the binding, used by the text watcher.
     */
    static BaseLoginFormBinding getBinding(FormFieldPresenter thisADT) {
        return thisADT.binding;
    }

    /**
     * Upper-cases only the first character. For example, "anna" becomes "Anna" and "" stays "". A
     * null argument throws when isEmpty is called.
     */
    public static String capitalize(String text) {
        if (text.isEmpty()) {
            return "";
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1, text.length());
    }

    /**
     * On losing focus, the field counts as touched and shows its message. On gaining focus, update
     * runs with both flags false, so the status icon stays hidden.
     */
    private void onFieldFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus && binding.editText.getText() != null) {
            update(String.valueOf(binding.editText.getText()), true, true);
            hideKeyboard(view);
            // This runs after update. Its setText fires the text watcher, which validates and
            // saves the capitalised text again.
            capitalizeName(String.valueOf(binding.editText.getText()));
            updateHelperText();
        } else {
            update(String.valueOf(binding.editText.getText()), false, false);
            updateHelperText();
        }
    }

    @Override
    public void bind() {
        // register runs before setInputEnabled and updateHelperText, and after the listeners are
        // attached.
        updateHint();
        bindListeners();
        register(this, config.getFieldType());
        setInputEnabled(config.isEditable());
        updateHelperText();
    }

    public void setInputEnabled(boolean state) {
        binding.editText.setEnabled(state);
    }

    public void updateHint() {
        String hintText = config.getFieldType()
                .equalsIgnoreCase("PROMOTION_CODE") ? this.context.getString(2131755856)
                : this.context.getString(2131755860);
        // The hint label is only ever made visible here, never hidden, and only for optional
        // fields. Its text depends on whether the field is a promotion code.
        if (config.isOptional()) {
            binding.requiredText.setVisibility(View.VISIBLE);
            binding.requiredText.setText(hintText);
        }
        binding.descText.setText(Html.fromHtml(config.getHintText()));
    }

    /**
     * Starts from a generic message and picks a more specific one by field type. It always passes
     * isValid as false.
     */
    public void showRequiredError(boolean isTouched) {
        String text = this.context.getString(2131755876);

        if (config.getFieldType().equalsIgnoreCase("FIRSTNAME")) {
            text = this.context.getString(2131755849);
        } else if (config.getFieldType().equalsIgnoreCase("LASTNAME")) {
            text = this.context.getString(2131755858);
        } else if (config.getFieldType().equalsIgnoreCase("REGISTERNAME")) {
            text = this.context.getString(2131755195);
        } else if (config.getFieldType().equalsIgnoreCase("INVITATIONCODE")) {
            text = this.context.getString(2131755370);
        }
        showError(binding.messageText, text, false, isTouched);
    }

    /**
     * Only promotion-code and invitation-code fields are affected; other types leave the message
     * view untouched. Because this runs after update in the focus handler, the helper text is what
     * remains on the message view for these two types.
     */
    public void updateHelperText() {
        if (config.getFieldType().equalsIgnoreCase("PROMOTION_CODE")) {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setTextColor(
                    this.context.getResources().getColor(2131099918));
            binding.messageText.setText(2131755862);
        } else if (config.getFieldType().equalsIgnoreCase("INVITATIONCODE")) {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setTextColor(
                    this.context.getResources().getColor(2131099918));
            binding.messageText.setText(2131755371);
        }
    }

    @Override
    public void showStatus(Boolean isValid, Boolean isTouched) {
        // The icon is hidden first and shown only for an input that is both invalid and touched. A
        // null Boolean argument would throw when unboxed.
        binding.statusIcon.setVisibility(View.INVISIBLE);
        if (!isValid && isTouched) {
            binding.statusIcon.setVisibility(View.VISIBLE);
            binding.statusIcon.setImageResource(2131231102);
        }

        if (isValid) {
            if (config.getFieldType().equalsIgnoreCase("REGISTERNAME") ||
                config.getFieldType().equalsIgnoreCase("INVITATIONCODE")) {
                binding.statusIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showMessage(Boolean isValid, Boolean isTouched, String message) {

        // A null message means the default for the field type is used. A non-null message is shown
        // exactly as passed.
        if (message == null) {
            message = this.context.getString(2131755876);

            if (config.getFieldType().equalsIgnoreCase("EMAIL")) {
                message = this.context.getString(2131755845);

            } else if (config.getFieldType().equalsIgnoreCase("FIRSTNAME")
                       || config.getFieldType().equalsIgnoreCase("LASTNAME")) {
                message = this.context.getString(2131755848);
            } else if (config.getFieldType().equalsIgnoreCase("REGISTERNAME")) {
                message = this.context.getString(2131755195);
            } else if (config.getFieldType().equalsIgnoreCase("PROMOTION_CODE")) {
                message = this.context.getString(2131755861);
            } else if (config.getFieldType().equalsIgnoreCase("INVITATIONCODE")) {
                message = this.context.getString(2131755370);
            }
        }

        showError(binding.messageText, message, isValid, isTouched);
    }

    @Override
    public void setEnabled(boolean enabled) {

    }


    public void setMaxLength(Integer length) {
        // All existing input filters are replaced by this single length filter. A null length
        // throws when unboxed.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        binding.editText.setFilters(filterArray);
    }

    @Override
    public void update(String text, Boolean isTouched, Boolean showMessage) {
        // An empty optional field saves "" with no status or message change, so any earlier error
        // stays on screen.
        if (config.isOptional() && TextUtils.isEmpty(text)) {
            saveValue(config, "");
            return;
        }
        // An empty required field is always invalid. The required-field error is shown only when
        // showMessage is true.
        if (TextUtils.isEmpty(text)) {
            showStatus(false, isTouched);
            showRequiredError(showMessage);
            saveValue(config, "");
            return;
        }
        Boolean isValid = validate(text);
        showStatus(isValid, isTouched);
        showMessage(isValid, showMessage, null);
        // Invalid text is never saved. For example, text that fails validate stores "", while
        // valid text is stored unchanged.
        saveValue(config, isValid ? text : "");
    }

    public void bindListeners() {

        binding.editText.setOnFocusChangeListener((v, hasFocus) -> onFieldFocusChanged(v, hasFocus));
        binding.editText.setOnEditorActionListener(
                (v, actionId, keyEvent) -> false);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                    int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                    int count) {
                // The text is read from the binding rather than the callback argument. Status and
                // messages are not shown here; visible feedback waits for focus changes.
                String text = String.valueOf(getBinding(FormFieldPresenter.this).editText.getText());
                Boolean isValid = validate(text);
                saveValue(config, isValid ? text : "");
                updateHelperText();
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }

        });
    }

    public void capitalizeName(String text) {
        if (config.getFieldType().equalsIgnoreCase("FIRSTNAME")
            || config.getFieldType().equalsIgnoreCase("LASTNAME")) {
            // Only first-name and last-name fields are rewritten. Setting the text fires the text
            // watcher.
            binding.editText.setText(capitalize(text));
        }
    }

    @Override
    public String getText() {
        return String.valueOf(binding.editText.getText());
    }

    @Override
    public void setText(String text) {
        binding.editText.setText(text);
    }


}
