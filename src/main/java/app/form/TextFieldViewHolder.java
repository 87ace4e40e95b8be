/*
 * Drives a single-line text field in a form list. Each edit and each loss of focus runs an
 * overridden update that, unlike the base one, marks an empty required field invalid and shows a
 * default error. The account-number keys ORI_ACCOUNTNUMBER and ACCOUNTNUMBER get their own error
 * messages. They also hide the icon when valid, and a ten-character input limit is applied once a
 * non-empty value has been validated. bind also enables or disables editing according to the
 * config.
 */
package app.form;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.EditFormLayoutBinding;

import com.lanritro.loyalty.R;

import validation.FieldConfig;

public abstract class TextFieldViewHolder extends FieldViewHolder {


    private EditFormLayoutBinding binding;

    public TextFieldViewHolder(View itemView, EditFormLayoutBinding binding, Context context, FieldConfig config) {
        super(itemView);

        this.binding = binding;

        this.context = context;
        this.config = config;

    }

    private void onFocusChanged(View v, boolean hasFocus){

        if (!hasFocus && binding.editText.getText() != null){

            // Blur passes true for both flags, so invalid input shows the icon and the message.
            update(String.valueOf(binding.editText.getText()),true,true);

            hideKeyboard(v);

        }

    }
    @Override
    public void showStatus(Boolean isValid, Boolean touched){

        binding.iconView.setVisibility(View.INVISIBLE);

        if (isValid == false && touched){

            binding.iconView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(R.drawable.icon_cross);

        }

        // Runs after the cross logic, so for account keys a valid value always ends with the icon
        // hidden.
        if (isValid  && (config.getKey().equalsIgnoreCase("ORI_ACCOUNTNUMBER") || config.getKey().equalsIgnoreCase("ACCOUNTNUMBER"))) {

            binding.iconView.setVisibility(View.INVISIBLE);

        }

    }
    @Override
    public void showMessage(Boolean isValid, Boolean touched, String text){


        // Null text means no caller message; account keys then get the account-specific message
        // instead of the generic one.
        String  errorMsg   = (text == null) ? context.getString(R.string.fields_default_invalid) : text;

        if (config.getKey().equalsIgnoreCase("ORI_ACCOUNTNUMBER") || config.getKey().equalsIgnoreCase("ACCOUNTNUMBER")){

            if (text == null) errorMsg = context.getString(R.string.fields_account_invalid);


        }

        showError(binding.hintView, errorMsg, isValid, touched);

    }
    @Override
    public String getText(){

        return String.valueOf(binding.editText.getText());
    }
    @Override
    public void setText(String value){

        binding.editText.setText(value);

    }
    @Override
    public void setEnabled(boolean enabled){

    }

    /**
     * Three cases. An empty optional field saves empty silently. An empty required field shows the
     * cross when touched, always shows the default error, and saves empty. A non-empty value is
     * validated, shown, saved as itself or as empty when invalid, and then gets the length limit.
     */
    @Override
    public void update(String text, Boolean touched, Boolean useValidation){

        if (config.isOptional() && TextUtils.isEmpty(text)){

            saveValue(config,"");

        } else {

            if (TextUtils.isEmpty(text)){
                showStatus(false,touched);
                showDefaultError();
                saveValue(config,"");

            } else {

                Boolean isValid = validate(text);

                showStatus(isValid, touched);
                showMessage(isValid, useValidation, null);
               saveValue(config, (isValid)? text :"");
                applyLengthLimit();
            }



        }



    }

    @Override
    public void bind(){

        showHeader();

        attachListeners();

        register(this,config.getKey());

        // Runs after the listeners are attached; a non-editable config disables the input.
        setFieldEnabled(config.isEditable());

    }

    public void setFieldEnabled(boolean enabled){

        binding.editText.setEnabled(enabled);

    }

    /**
     * Passes touched as true, so this error is always shown, even on a keystroke that empties the
     * field.
     */
    public void showDefaultError(){

        String  errorMsg   = context.getString(R.string.fields_default_invalid);

        if (config.getKey().equalsIgnoreCase("ORI_ACCOUNTNUMBER") || config.getKey().equalsIgnoreCase("ACCOUNTNUMBER")){

            errorMsg = context.getString(R.string.fields_account_invalid_message);

        }

        showError(binding.hintView, errorMsg, false, true);

    }

    /**
     * For account keys, replaces any existing input filters with a ten-character limit; other keys
     * keep their filters.
     */
    public void applyLengthLimit(){

        if (config.getKey().equalsIgnoreCase("ORI_ACCOUNTNUMBER") || config.getKey().equalsIgnoreCase("ACCOUNTNUMBER")) {

            binding.editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});

        }


    }
    public void attachListeners(){


        binding.editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));

        // Returning false lets the editor action fall through to its default handling.
        binding.editText.setOnEditorActionListener(((v, actionId, event) -> false));

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Both text callbacks run update with no feedback flags, so each edit is validated and
            // saved twice.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String newText = String.valueOf(binding.editText.getText());
                update(newText,false,false);


            }

            @Override
            public void afterTextChanged(Editable s) {

                String newText = String.valueOf(binding.editText.getText());
                update(newText,false, false);



            }
        });


    }

    /**
     * Shows the optional label only for optional fields and sets the config hint, read as HTML.
     */
    public void showHeader(){

        {

            if (config.isOptional()){
                binding.subtitleView.setVisibility(View.VISIBLE);

                binding.subtitleView.setText(context.getString(R.string.fields_optional));


            }

            binding.actionView.setText(Html.fromHtml(config.getHintText()));
        }
    }
}
