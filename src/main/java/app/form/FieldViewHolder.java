/*
 * Base for form-field row holders. It keeps the context and field config that subclasses share,
 * and update runs the common cycle: validate, show status, show message, save. Subclasses supply
 * bind, saveValue, register, setEnabled and the status and message hooks. Subclass constructors
 * must set config and context before update or validate run.
 */
package app.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

import validation.FieldConfig;

public abstract class FieldViewHolder extends RecyclerView.ViewHolder implements FieldView {

    Context context;
    FieldConfig config;



    public FieldViewHolder(View itemView) {
        super(itemView);
    }
    public abstract void bind();
    protected abstract void saveValue(FieldConfig fieldConfig, String value);
    protected abstract void register(FieldViewHolder viewHolder, String id);

    /**
     * Matches the whole value against the config pattern with String.matches; a null value throws.
     */
    public Boolean validate(String value){

        boolean isMatch = value.matches(config.getPattern());

        return isMatch;

    };


    /**
     * Does nothing here; subclasses override it where a field can be shown read-only.
     */
    public void setReadOnly(int color){

    };






    public FieldConfig getConfig(){
        return this.config;
    }

    public abstract void setEnabled(boolean enabled);

    public void hideKeyboard(View v){
        InputMethodManager inputMethodManager =(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * An empty optional field saves an empty value without validating or showing feedback.
     * Otherwise touched controls the status icon and useVValidation controls the message, and an
     * invalid value is saved as empty.
     */
    public void update(String text, Boolean touched, Boolean useVValidation){

        if (config.isOptional() && TextUtils.isEmpty(text)){

            saveValue(config,"");

        } else {


            Boolean isValid = validate(text);

            showStatus(isValid,touched);
            showMessage(isValid,useVValidation,null);
            saveValue(config, (isValid)? text :"");


        }



    }

    /**
     * Hides the view first, so an untouched field never shows a message. When touched, it sets red
     * text sized to its content and shows it only when the value is invalid.
     */
    public void showError(LPFontTextView textView, String text, Boolean isValid, Boolean touched){

        textView.setVisibility(View.INVISIBLE);

        if (touched){
            textView.setText(text);
            textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT ;
            textView.requestLayout();
            textView.setTextColor(context.getResources().getColor(R.color.red));
            // The message is only shown for invalid input
            textView.setVisibility((isValid) ? View.INVISIBLE : View.VISIBLE );
        }

    }

}
