/*
 * Shows a salutation spinner in a form list and stores the selected item's position as a string.
 * bind fills the header, sets an adapter built from the salutations array, attaches the selection
 * listener and registers the holder under its config key. Each selection saves the position
 * through saveValue. Status, message and enabling all do nothing, so this field never shows
 * validation feedback.
 */
package app.form;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.databinding.SpinnerFormBindingBase;
import app.diag.TraceSection;

import com.lanritro.loyalty.R;

import validation.FieldConfig;

public abstract class DropdownFieldViewHolder extends FieldViewHolder {

    private SpinnerFormBindingBase binding;
    Boolean initial = true;


    public DropdownFieldViewHolder(View itemView, SpinnerFormBindingBase binding, Context context, FieldConfig config) {
        super(itemView);

        this.binding = binding;

        this.config = config;
        this.context = context;

    }

    @Override
    public void setEnabled(boolean enabled){

        //Do nothing

    }

    @Override
    public void showStatus(Boolean isValid, Boolean touched){

        // Do nothing
    }

    @Override
    public void showMessage(Boolean isValid, Boolean touched, String text){

        //Do nothing
    }

    @Override
    public String getText(){

        // The stored value is the zero-based position, so the third entry gives "2".
        return String.valueOf(binding.spinner.getSelectedItemPosition());

    }

    @Override
    public void setText(String value){

        // Expects a numeric string; a non-numeric or null value throws. A stored index of 3 is
        // mapped to position 0 before the selection is made.
        int index = Integer.parseInt(value);

        if (index == 3){ index =0;}

        binding.spinner.setSelection(index);

    }


    @Override
    public void bind(){

        showHeader();
        setAdapter(createAdapter());
        attachListener();
        register(this, config.getKey());

    }

    public void setAdapter(ArrayAdapter<CharSequence> arrayAdapter){
        // Finds the spinner through itemView by id rather than through the binding.
        Spinner spinner = (Spinner) itemView.findViewById(R.id.spinner);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spinner.setAdapter(arrayAdapter);
    }
    public ArrayAdapter<CharSequence> createAdapter(){


        // Items come from the salutations array resource, shown with the spinner_form layout when
        // closed and spinner_item_layout when open.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.fields_salutations, R.layout.spinner_form);

        return adapter;

    };

    public void attachListener(){


        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves on every selection callback, including any the spinner delivers on its own
                // after the adapter is set, so a value can be stored without user input.
                TraceSection.onItemSelectedEnter(view, position);
                try {

                    saveValue(config,getText());
                    if (initial) {
                        initial = false;
                    }
                } finally {
                    TraceSection.onItemSelectedExit();
                }



            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    public void showHeader(){

        {

            if (config.isOptional()){
                binding.titleView.setVisibility(View.VISIBLE);

                binding.titleView.setText(context.getString(R.string.fields_optional));


            }

            binding.valueView.setText(Html.fromHtml(config.getHintText()));
        }
    }
}
