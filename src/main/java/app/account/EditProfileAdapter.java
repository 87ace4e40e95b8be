/*
 * Builds the edit-profile form and submits the customer info when its save button is pressed. The
 * form has six fields (first name, last name, gender, date of birth, email, mobile) plus one
 * button row. onButtonClick first turns an empty email into "" and then validates every field. On
 * success the button shows its loading animation and submitCustomerInfo runs. On failure the empty
 * required fields are flagged and, half a second later, the button goes back to its label.
 */
package app.account;

import validation.DateOfBirthRule;
import validation.GenderRule;
import validation.MobileRule;
import validation.RegisterNameItem;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.util.ArrayList;

import app.form.ButtonViewHolder;
import app.list.ActionViewHolder;

public class EditProfileAdapter extends CustomerProfileAdapter implements ButtonViewHolder.Listener {
    public EditProfileAdapter(Context context, LoadingButtonListener listener) {
        super(context, listener);
        onSubmit();

        loadCustomerInfo();
    }

    private void showSavingState(LPLoadingButtonView buttonView) {
        // Boolean.TRUE starts the loading animation, and the label is cleared while the request
        // runs.
        buttonView.setAnimation(Boolean.TRUE);
        buttonView.setText("");

        submitCustomerInfo(buttonView);
    }

    private void showSaveFailedState(LPLoadingButtonView buttonView) {
        buttonView.setAnimation(Boolean.FALSE);
        // Turns the animation off and puts back the same label string that bindSubmitHolder sets.
        buttonView.setText(contextRef.get().getString(2131755949));
    }

    @Override
    protected void handleButtonClick(LPLoadingButtonView buttonView, int position) {
        submitCustomerInfo(buttonView);
    }

    @Override
    protected void onSubmit() {
        items = new ArrayList<>();
        items.add(new RegisterNameItem(contextRef, RegisterNameItem.RegisterNameType.FIRST_NAME));
        items.add(new RegisterNameItem(contextRef, RegisterNameItem.RegisterNameType.LAST_NAME));
        items.add(new GenderRule(contextRef, GenderRule.GenderType.GENDER));
        items.add(new DateOfBirthRule(contextRef, DateOfBirthRule.DateOfBirthType.DOB));
        items.add(new RegisterNameItem(contextRef, RegisterNameItem.RegisterNameType.EMAIL));
        items.add(new MobileRule(contextRef, MobileRule.MobileType.MOBILE));
    }

    protected void bindSubmitHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        ButtonViewHolder buttonHolder = (ButtonViewHolder) holder;
        buttonHolder.setText(contextRef.get().getString(2131755949));
        // The button holder is kept in the base adapter's fieldController field as well as in
        // boundHolders.
        fieldController = buttonHolder;

        boundHolders.add(buttonHolder);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(@NonNull ViewGroup parent, LayoutInflater inflater, int viewType) {
        return createViewHolderForType(parent, inflater, viewType);
    }

    @Override
    public void onButtonClick(final LPLoadingButtonView buttonView, int clickState) {
        // TextUtils.isEmpty is also true for null, so a null email is replaced by an empty string
        // before validation runs.
        if (TextUtils.isEmpty(editInfo.getCustomer().getEmail()))
            editInfo.getCustomer().setEmail("");


        if (validateAll()) {
            showSavingState(buttonView);
        } else {
            flagEmptyFieldsRequired();
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's looper, and the button resets 500 ms
            // after the fields are flagged.
            handler.postDelayed(() -> showSaveFailedState(buttonView), 500);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        actionViewHolder.setTitle(contextRef.get().getString(2131755950));
    }

    @Override
    public int getAdapterItemCount() {
        // Adds one position for the save button: six items give a count of 7, with the button at
        // position 6.
        return items.size() + 1;
    }
}
