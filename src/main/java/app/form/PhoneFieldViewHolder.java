/*
 * Drives a phone number field made of a country-code spinner and a local-number input. countryCode
 * and localNumber are kept apart and joined into value, which getText returns. Typing updates
 * localNumber and revalidates without feedback. Losing focus or changing the country revalidates,
 * with feedback when required is set. +852 and +86 use fixed rules, and any other code falls back
 * to the config pattern. setText and detectCountryCode look up spinner positions, which can only
 * match entries after bind has installed the adapter.
 */
package app.form;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.databinding.EditFormBinding;
import app.diag.TraceSection;

import com.lanritro.loyalty.R;

import validation.FieldConfig;

public abstract class PhoneFieldViewHolder extends FieldViewHolder {

    private EditFormBinding binding;

    /**
     * Passed as both touched and useVValidation on blur and on a country change, so it decides
     * whether the icon and message appear there.
     */
    private boolean required;

    /**
     * value is the code joined to the number; updateValue rebuilds it, and it stays empty until an
     * edit or a country selection.
     */
    protected String value ="";
    protected String countryCode = "";
    protected String localNumber = "";


    public PhoneFieldViewHolder(View itemView, EditFormBinding binding, Context context, FieldConfig config, boolean required) {
        super(itemView);

        this.binding = binding;

        this.context = context;
        this.config = config;
        this.required = required;

    }

    private void onFocusChanged(View v, boolean hasFocus){

        if (!hasFocus && binding.inputField.getText() != null){

            // The raw input is passed along, but validate and showMessage read localNumber and
            // countryCode instead of it.
            update(String.valueOf(binding.inputField.getText()),required, required);
            hideKeyboard(v);

        }

    }

    public void showPhoneHeader(){

        {

            if (config.isOptional()){
                binding.titleText.setVisibility(View.VISIBLE);

                binding.titleText.setText(context.getString(R.string.fields_optional));


            }

            binding.hintText.setText(Html.fromHtml(config.getHintText()));
        }
    }

    @Override
    public void showStatus(Boolean isValid, Boolean touched){

        binding.iconImage.setVisibility(View.INVISIBLE);

        if (isValid == false && touched){

            binding.iconImage.setVisibility(View.VISIBLE);
            binding.iconImage.setImageResource(R.drawable.icon_cross);

        }

    }
    @Override
    public void showMessage(Boolean isValid, Boolean touched, String text){


        String  errorMsg   = text;



        // An empty number gets the required message. Otherwise, when no caller text is given, the
        // message is chosen by code; for a code other than +852 or +86 errorMsg stays null.
        if (TextUtils.isEmpty(localNumber)){

            errorMsg = context.getString(R.string.fields_mobile_required);

        } else if (text == null) {

            if (countryCode.equalsIgnoreCase("+852")) {

                errorMsg = context.getString(R.string.fields_mobileHK_invalid);

            } else if (countryCode.equalsIgnoreCase("+86")){
                errorMsg = context.getString(R.string.fields_mobileCN_invalid);
            }
            }


        showError(binding.errorText, errorMsg, isValid, touched);

    }
    @Override
    public String getText(){

        return value;
    }
    @Override
    public void setText(String value){

        // Splits a stored value by finding a code anywhere in it, for example "+85212345678" gives
        // +852 and "12345678". A value containing neither code leaves the previous code and number
        // unchanged; a null value throws.
        if (value.contains("+852")){
            this.countryCode = "+852";
            this.localNumber = value.replace("+852","");
        } else if (value.contains("+86")) {

            this.countryCode = "+86";
            this.localNumber = value.replace("+86","");

        }

        binding.labelText.setText(countryCode);

        // Changing the selection to the entry that matches countryCode can fire the spinner
        // listener, which sets countryCode from that entry's digits.
        binding.spinner.setSelection(countryPosition(countryCode),false);

        // If the text watcher is attached, setting the input text fires it, and value is rebuilt
        // from the new localNumber.
        binding.inputField.setText(localNumber);

    }
    @Override
    public void setEnabled(boolean enabled){

    }
    @Override
    public void bind(){

        ArrayAdapter<CharSequence> adapter = createCountryAdapter();

        setAdapter(adapter);

        showPhoneHeader();

        attachListeners();

        register(this, config.getKey());

    }


    @Override
    public Boolean validate(String text){

        // +852 needs exactly eight digits. +86 needs one or more leading 1s followed by exactly
        // ten digits; "13812345678" passes as a 1 followed by ten digits.
        if (countryCode.equalsIgnoreCase("+852")){

            return localNumber.matches("^[0-9]{8,8}$");

        } else if (countryCode.equalsIgnoreCase("+86")) {

            return localNumber.matches("^[1]+[0-9]{10,10}$");
        }

        // Other codes fall back to the config pattern, applied to the raw text.
        return super.validate(text);


    }

    @Override
    public void setReadOnly(int color){

        // Disables the number input and the code label, paints both in the given color, and hides
        // the spinner so the code cannot be changed.
        binding.firstLayout.setFocusable(false);
        binding.inputField.setEnabled(false);
        binding.labelText.setEnabled(false);
        binding.spinner.setVisibility(View.INVISIBLE);
        binding.inputField.setTextColor(color);
        binding.labelText.setTextColor(color);
    }

    public void setAdapter(ArrayAdapter<CharSequence> arrayAdapter){
        Spinner spinner = (Spinner) itemView.findViewById(R.id.country_spinner);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spinner.setAdapter(arrayAdapter);
    }
    /**
     * The local countryCode holds the SIM's ISO country, not the field. An empty value or hk
     * selects +852 at position 0, cn selects +86 at its matched position, and any other country
     * leaves the code as it was.
     */
    public void detectCountryCode(){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String countryCode = tm.getSimCountryIso();

        if (countryCode.equalsIgnoreCase("hk") || countryCode.isEmpty()){

            binding.labelText.setText("+852");
            this.countryCode = "+852";
            binding.spinner.setSelection(0);

        } else if (countryCode.equalsIgnoreCase("cn")) {
            binding.labelText.setText("+86");
            this.countryCode  = "+86";
            binding.spinner.setSelection(countryPosition("+86"));
        }

    }

    /**
     * Compares only the digits, so "+86" matches the entry whose only digits are 86; returns 0
     * when no entry matches.
     */
    private int countryPosition(String code){
        String digits = code.replaceAll("[^0-9]", "");
        for (int i = 0; i < binding.spinner.getCount(); i++){
            if (binding.spinner.getItemAtPosition(i).toString().replaceAll("[^0-9]", "").equals(digits)){
                return i;
            }
        }
        return 0;
    }
    public ArrayAdapter<CharSequence> createCountryAdapter(){


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.fields_countries, R.layout.spinner_phone);
        return adapter;

    };

    public void updateValue(){

        // Example: +852 and 12345678 give +85212345678.
        value = countryCode + localNumber;

    }

    public void attachListeners(){

        binding.inputField.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));

        binding.inputField.setOnEditorActionListener(((v, actionId, event) -> false));

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // onTextChanged and afterTextChanged both re-read the input and run the same
                // update, so each edit validates and rebuilds value twice.
                localNumber = String.valueOf(binding.inputField.getText());

                update(localNumber,false,false);

                updateValue();

            }

            @Override
            public void afterTextChanged(Editable s) {

                localNumber = String.valueOf(binding.inputField.getText());
                update(localNumber,false, false);
                updateValue();

            }
        });




        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TraceSection.onItemSelectedEnter(view, position);
                try {

                    // Builds the code from the digits of the selected entry with a + in front. It
                    // revalidates with the required flags only when a number has been typed, then
                    // rebuilds value.
                    countryCode = "+" + binding.spinner.getSelectedItem().toString().replaceAll("[^0-9]", "");
                    binding.labelText.setText(countryCode);

                    String text = String.valueOf(binding.inputField.getText());

                    if (!TextUtils.isEmpty(text)){

                        update(text,required, required);

                    }




                    updateValue();
                } finally {
                    TraceSection.onItemSelectedExit();
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
