/*
 * Puts a loading button in a RecyclerView row and passes each tap to a Listener, together with the
 * row position given at construction. The button is set up with this holder as its ActionListener,
 * and onAction hands every action on to the listener.
 */
package app.form;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadingButtonBinding;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.lang.ref.WeakReference;

public class ButtonViewHolder extends RecyclerView.ViewHolder  implements LPLoadingButtonView.ActionListener {

    private Context context;
    /**
     * Fixed at construction and never updated, so the listener always receives the position this
     * holder was created with.
     */
    int position;

    private LoadingButtonBinding binding;




    /**
     * Held through a weak reference so this holder does not keep the listener alive; get() returns
     * null once the listener has been garbage-collected.
     */
    private WeakReference<Listener> listener;
    public interface Listener {

        void onButtonClick(LPLoadingButtonView view, int position);


    }

    public void setText(String text){

        binding.loadingButton.setButtonAction(text, LPLoadingButtonView.LoadingAction.FORM);

    }



    public ButtonViewHolder(View itemView,   LoadingButtonBinding binding, Context context, Listener l, int position) {
        super(itemView);

        this.binding = binding;
        this.context = context;
        this.position = position;

        binding.loadingButton.init(context, this,R.drawable.selector_button_orange);
        listener = new WeakReference<Listener>(l);
    }

    @Override
    public void onAction(View view, String actionTitle, LPLoadingButtonView.LoadingAction loadingAction) {
        listener.get().onButtonClick(binding.loadingButton, position);
    }
}
