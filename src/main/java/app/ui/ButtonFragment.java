/*
 * Error screen fragment with one action button: a click pops the screen when the network is
 * available and otherwise shows a default tip popover, and each click runs between TraceSection
 * enter and exit calls.
 */
package app.ui;

import app.databinding.BaseActionBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.lang.ref.WeakReference;

import app.diag.TraceSection;
import app.dialog.TipPopover;
import app.util.AppUtils;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TransitionConfig;

public class ButtonFragment extends BaseFragment {

    BaseActionBinding binding;

    private View.OnClickListener clickListener;

    /**
     * Refreshed each time the view is created and used for both the network check and the popover.
     */
    protected WeakReference<Context> contextRef;

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error_server, container, false);
        contextRef = new WeakReference<>(getContext());
        // The listener is built once and reused when the view is recreated.
        if (clickListener == null)
            clickListener = view -> onButtonClick(ButtonFragment.this, view);
        binding.actionButton.setOnClickListener(clickListener);
        return binding.getRoot();
    }

    // Runs the click handling inside a trace section that is always closed.
    private static void onButtonClick(ButtonFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.handleClick(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            // The throwable is rethrown unchanged after the exit call.
            throw e;
        }
    }

    private void handleClick(View view) {
        if (AppUtils.isNetworkAvailable(contextRef))
            finishWithResult(null, new TransitionConfig(0));
        else TipPopover.newWithDefaultMessage(contextRef).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static ButtonFragment newInstance() {
        return new ButtonFragment();
    }

}
