/*
 * Shows a static message row whose text is chosen by the field type. It has no input: the
 * field-view calls do nothing, getText returns an empty string, and saveValue stores nothing. bind
 * only fills the label, as HTML with links.
 */
package app.form;

import app.databinding.BaseItemBinding;
import validation.FieldConfig;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import app.util.ViewHelpers;

public class MessagePresenter extends FieldViewHolder {
    private BaseItemBinding binding;
    private String messageType = "";

    public MessagePresenter(View itemView, BaseItemBinding binding, Context context,
            FieldConfig config) {
        super(itemView);
        this.binding = binding;
        this.context = context;
        this.config = config;
        // The field type is read once here, so bindMessage uses the type the holder was built
        // with.
        messageType = config.getFieldType();
    }

    @Override
    public void showStatus(Boolean isValid, Boolean isModified) {

    }

    @Override
    public void showMessage(Boolean isValid, Boolean isModified, String message) {

    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public void setText(String text) {

    }

    @Override
    public void bind() {
        bindMessage();
    }

    public void bindMessage() {
        // An unmatched message type leaves the label empty.
        String text = "";
        if (messageType.equalsIgnoreCase("REGISTRATION_STEP2_MESSAGE")) {
            text = this.context.getString(2131755751);
        } else if (messageType.equalsIgnoreCase("CREATE_HOUSEHOLD_MESSAGE")) {
            text = this.context.getString(2131755202);
        }
        binding.labelText.setLinkTextColor(context.getResources().getColor(2131099710));
        binding.labelText.setText(Html.fromHtml(text.replace("\n", "<br>")));
        // The context must be an Activity for this cast to succeed.
        ViewHelpers.setLinkHandler(binding.labelText, context, (Activity) context);
    }

    @Override
    protected void register(FieldViewHolder viewHolder, String fieldType) {
        // bind does not call register, so this error is raised only if another caller invokes it.
        throw new AbstractMethodError();
    }

    @Override
    protected void saveValue(FieldConfig config, String value) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }
}
