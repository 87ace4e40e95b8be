/*
 * Presents a form field as a toggle switch, and stores its value as the string "true" or "false".
 * Each tap on the switch saves the current state under the field's config. bind fills the
 * description from the config's hint HTML, attaches the tap listener, and sets a label whose text
 * is chosen by field type, with links handled.
 */
package app.form;

import app.databinding.SwitchRowBinding;
import validation.FieldConfig;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import app.diag.TraceSection;
import app.util.ViewHelpers;

public abstract class CheckboxPresenter extends FieldViewHolder {

    private SwitchRowBinding binding;

    public CheckboxPresenter(
            View itemView, SwitchRowBinding binding, Context context, FieldConfig config) {
        super(itemView);
        this.binding = binding;
        this.config = config;
        this.context = context;
    }


    /**
     * Pairs trace enter and exit around the tap handling. Exit also runs if the save throws, and
     * the exception is then rethrown.
     */
    private static void performClick(CheckboxPresenter ref, View view) {
        TraceSection.onClickEnter(view);
        try {
            ref.performClick(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    /**
     * The value is read back from the switch after the tap, so it reflects the new state. For
     * example, checking the switch saves "true".
     */
    private void performClick(View view) {
        String currentValue = getText();
        saveValue(config, currentValue);
    }

    private void bindMarketingText() {
        // If the field type matches neither case, the label is set to empty text.
        String text = "";
        String fieldType = config.getFieldType();
        if (fieldType.equalsIgnoreCase("DIRECTMARKETING")) {
            text = this.context.getString(2131755752);
        } else if (fieldType.equalsIgnoreCase("SETTING_DIRECT_MARKETING")) {
            text = this.context.getString(2131755794);
        }
        binding.labelText.setLinkTextColor(context.getResources().getColor(2131099918));
        // Plain newlines are turned into br tags so they survive HTML parsing as line breaks.
        binding.labelText.setText(Html.fromHtml(text.replace("\n", "<br>")));
        // The context is cast to Activity, so this view holder must be created with an Activity
        // context.
        ViewHelpers.setLinkHandler(binding.labelText, context, (Activity) context);
    }

    @Override
    public void showStatus(Boolean isValid, Boolean isModified) {
    }

    @Override
    public void showMessage(Boolean isValid, Boolean isModified, String message) {

    }

    @Override
    public String getText() {
        return String.valueOf(binding.toggleSwitch.isChecked());
    }

    @Override
    public void setText(String text) {
        // Boolean.parseBoolean is true only for "true" in any letter case. Null or any other text
        // leaves the switch unchecked.
        binding.toggleSwitch.setChecked(Boolean.parseBoolean(text));
    }

    @Override
    protected void register(FieldViewHolder viewHolder, String fieldType) {
    }


    /**
     * register does nothing in this class, so its position in the order has no effect here.
     */
    @Override
    public void bind() {
        bindDescription();
        bindClick();
        bindMarketingText();
        register(this, config.getFieldType());
    }

    @Override
    public void setEnabled(boolean enabled) {

    }


    public void bindDescription() {
        binding.descText.setText(Html.fromHtml(config.getHintText()));
    }

    public void bindClick() {
        binding.toggleSwitch.setOnClickListener(v -> performClick(this, v));

    }


}
