/*
 * Wires a loading-button row in a form list so that taps on the button reach an outside listener.
 * The constructor initialises the button with this holder as its action listener, and bindClick
 * adds a direct click listener and sets the button's title. Both the action callback and the click
 * listener go through the static performClick, which brackets the call with trace enter and exit.
 * The context and listener are held only through weak references, so this holder does not keep
 * them alive.
 */
package app.form;

import app.databinding.LoadingButtonBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import app.diag.TraceSection;

import java.lang.ref.WeakReference;

public class ButtonViewHolder2 extends RecyclerView.ViewHolder implements LPLoadingButtonView.ActionListener {

    public ButtonViewHolder2(
            View    itemView,
            LoadingButtonBinding binding,
            Context context,
            OnLoadingClickListener listener) {
        super(itemView);
        this.binding = binding;
        this.contextRef = new WeakReference<>(context);
        this.listenerRef = new WeakReference<>(listener);
        // The button inside the loading view carries the word; its taps reach onAction below.
        binding.loadingButton.init(context, this, R.drawable.selector_button_orange);
    }

    @Override
    public void onAction(View view, String actionTitle, LPLoadingButtonView.LoadingAction loadingAction) {
        performClick(this, view);
    }

    /**
     * The trace exit runs on both the normal path and the exception path, so every enter is paired
     * with an exit. The exception is then rethrown unchanged.
     */
    private static void performClick(ButtonViewHolder2 ref, View view) {
        TraceSection.onClickEnter(view);
        try {
            ref.performClick(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    private void performClick(View view) {
        OnLoadingClickListener listener = listenerRef.get();
        listener.onLoadingClick(binding.loadingButton);
    }

    private LoadingButtonBinding binding;
    WeakReference<Context> contextRef;
    private WeakReference<OnLoadingClickListener> listenerRef;

    public void bindClick(){
      // This replaces any click listener already set on the button. The context must still be
      // reachable at this point, because its submit string becomes the button title with the FORM
      // action.
      binding.loadingButton.setOnClickListener(v2 ->performClick(this,v2));
      binding.loadingButton.setButtonAction(contextRef.get().getString(R.string.submit), LPLoadingButtonView.LoadingAction.FORM);
    }

    public interface OnLoadingClickListener {

        void onLoadingClick(LPLoadingButtonView view);

    }

}
