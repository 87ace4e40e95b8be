package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.household.BasePresenterObservable;

/**
 * A popup over the current screen, showing a data-binding layout bound to its presenter. The
 * presenter's buttons close it through setPresenter / notifyDismissed.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Activity activity, @LayoutRes int layoutRes, BasePresenterObservable presenter) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutRes, null, false);
        // 154 is the id of the layouts' view-model variable.
        binding.setVariable(154, presenter);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        presenter.setPresenter(this);
    }

    /** While busy, back and outside taps do not close the popup. */
    public void setBusy(boolean busy) {
        setCancelable(!busy);
    }
}
