/*
 * Handles a password field in a form list. Each keystroke validates and saves without feedback.
 * Losing focus validates again, showing feedback only when a strong password is required. A
 * checkbox switches the input between masked and plain text. bind sets showHint and
 * requireStrongPassword from the config key, and when showHint is on, the guide text is painted
 * over messageText after every update. showMessage picks its error text from whether the field is
 * empty and from the key.
 */
package app.form;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.InputFormBinding;

import com.lanritro.loyalty.R;

import validation.FieldConfig;

public abstract class PasswordFieldViewHolder extends FieldViewHolder {


    private InputFormBinding binding;

    /**
     * Both flags start true; bind resets them from the config key, and onFocusChanged and showHint
     * read them.
     */
    private boolean showHint = true;
    private boolean requireStrongPassword = true;

    public PasswordFieldViewHolder(View itemView, InputFormBinding binding, Context context, FieldConfig config) {
        super(itemView);

        this.binding = binding;


        this.config = config;
        this.context = context;

    }

    /**
     * Keeps the text class and switches only the variation: checked shows plain text, unchecked
     * masks it.
     */
    private void onVisibilityToggled(CompoundButton buttonView, boolean isChecked) {
        int inputType = InputType.TYPE_CLASS_TEXT | (isChecked? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_TEXT_VARIATION_PASSWORD);

        binding.inputField.setInputType(inputType);


    }

    private void onFocusChanged(View v, boolean hasFocus){

        if (!hasFocus && binding.inputField.getText() != null){


            // requireStrongPassword is passed as both touched and useVValidation, so a login
            // password never shows the cross icon or the error message when the field loses focus.
            update(String.valueOf(binding.inputField.getText()),requireStrongPassword, requireStrongPassword);
            // When showHint is true, the guide text overwrites whatever update just wrote to
            // messageText.
            showHint();

            hideKeyboard(v);

        }

    }

    @Override
    public void showStatus(Boolean isValid, Boolean touched){

        binding.clearIcon.setVisibility(View.INVISIBLE);

        if (isValid == false && touched){

            binding.clearIcon.setVisibility(View.VISIBLE);
            binding.clearIcon.setImageResource(R.drawable.icon_cross);

        }

    }
    @Override
    public void showMessage(Boolean isValid, Boolean touched, String text){


        // Empty input gets a key-specific required message for the current and new password keys,
        // and a general one for other keys. Non-empty input with no caller text gets the password
        // guide.
        String  errorMsg   = text;



        if (TextUtils.isEmpty(getText())){

            errorMsg = context.getString(R.string.fields_password_required);

            if (config.getKey().equalsIgnoreCase("CURRENTPASSWORD")){
                errorMsg = context.getString(R.string.fields_currentPassword_required);
            } else if (config.getKey().equalsIgnoreCase("NEWPASSWORD")){
                errorMsg = context.getString(R.string.fields_newPassword_required);
            }

        } else {


            if (text == null) errorMsg = context.getString(R.string.fields_password_guide);


        }

        showError(binding.messageText, errorMsg, isValid, touched);

    }
    @Override
    public String getText(){

        return String.valueOf(binding.inputField.getText());
    }
    /**
     * Does nothing, so this field cannot be filled from outside.
     */
    @Override
    public void setText(String value){

    }

    @Override
    public void setEnabled(boolean enabled){

    }

    @Override
    public void bind(){

        showHeader();

        attachListeners();

        attachVisibilityToggle();

        String configKey = config.getKey();


        // LOGINPASSWORD turns off both the guide and strict feedback; CURRENTPASSWORD keeps the
        // feedback without the guide; any other key gets both.
        switch (configKey){
            case "LOGINPASSWORD":


                showHint = false;
                requireStrongPassword = false;

                break;

            case "CURRENTPASSWORD":
                showHint = false;
                requireStrongPassword = true;
                break;

            default:

                showHint = true;
                requireStrongPassword = true;
                break;
        }


        // Runs after the flags are set, so at bind the guide appears only for keys other than the
        // two named above.
        showHint();

    }

    public void attachVisibilityToggle(){
        //Toggle Input Mode
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onVisibilityToggled(buttonView, isChecked));
    }
    public void attachListeners(){


        binding.inputField.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));

        // Returning false lets the editor action fall through to its default handling.
        binding.inputField.setOnEditorActionListener(((v, actionId, event) -> false));

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passing false for both flags saves the value on every keystroke without showing
                // the icon or the message.
                String newPassword = String.valueOf(binding.inputField.getText());

                update(newPassword,false,false);
                // Re-shows the guide after each edit, because update may have replaced messageText.
                showHint();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    public void showHeader(){

        {

            if (config.isOptional()){
                binding.titleText.setVisibility(View.VISIBLE);

                binding.titleText.setText(context.getString(R.string.fields_optional));


            }

            binding.hintText.setText(Html.fromHtml(config.getHintText()));
        }
    }

    /**
     * Paints messageText grey with the guide, replacing any red error text that update left there.
     */
    public void showHint(){

        // When showHint is false nothing is reset, and messageText keeps whatever was last shown.
        if (showHint){
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setTextColor(context.getResources().getColor(R.color.grey));
            binding.messageText.setText(R.string.fields_password_guide);


        }

    }
}
