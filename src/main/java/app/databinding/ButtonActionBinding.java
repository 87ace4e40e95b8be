/*
 * Binds a button between a left and a right icon to a view model: the model's enabled state drives
 * the button, its text becomes the right icon's content description, and clicks on the left icon
 * and the button go to the model. Property changes set dirty bits that executeBindings reads and
 * clears, writing only the views whose mask they hit. Bit 8 is the full-refresh bit, and only it
 * attaches the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

import app.binding.ImageBindingAdapter;
import app.callback.ClickHandler;
import ui.household.HouseholdMemberPresenter;

public class ButtonActionBinding extends BaseIconButtonBinding implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 8.
     */
    private long mDirtyFlags = -1;

    public ButtonActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the left icon, slot 3 the right icon and slot 2 the button; the one
        // observable, the view model, sits at local field 0.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[3], (LPFontButton) bindings[2]);
        this.leftIcon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.rightIcon.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Listeners are built once here and attached only in executeBindings; ids 1 and 2 match
        // the cases in _internalCallbackOnClick.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (154 != variableId) {
            return false;
        }
        setViewModel((ImageBindingAdapter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ImageBindingAdapter) object, fieldId);
    }

    private boolean onChangeViewModel(ImageBindingAdapter viewModel, int fieldId) {
        // Field id 0 sets bit 1, which is in both masks 11 and 13, so enabled state and
        // description both refresh; id 36 feeds mask 11 and id 76 feeds mask 13.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 76) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    public void setViewModel(ImageBindingAdapter ViewModel) {
        // Moves the observation at local field 0 to the new model, so its later property changes
        // arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    // Source 1 is the left icon, source 2 the action button.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ImageBindingAdapter viewModel;
        // A click with no view model set is ignored, and any other source id does nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onPrimaryClick();
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onSecondaryClick();
                    return;
                }
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isEnabled;
        String text;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing under the lock lets a change during the bind set new bits for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        ImageBindingAdapter viewModel = this.mViewModel;
        if ((dirtyFlags & 15) != 0) {
            // Example: a change to field 36 gives flags 2; 2 & 11 is nonzero, so isEnabled is read
            // and applied, while 2 & 13 and 2 & 8 are zero, leaving the description and listeners
            // alone. A null model yields false and null.
            if ((dirtyFlags & 11) == 0 || viewModel == null) {
                isEnabled = false;
            } else {
                isEnabled = viewModel.isEnabled();
            }
            if ((dirtyFlags & 13) == 0 || viewModel == null) {
                text = null;
            } else {
                text = viewModel.getText();
            }
        } else {
            isEnabled = false;
            text = null;
        }
        // No property bit sets 8, so listeners are reattached only on a full refresh.
        if ((dirtyFlags & 8) != 0) {
            this.leftIcon.setOnClickListener(this.mCallback1);
            this.actionButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 13) != 0) {
            ImageBindingAdapter.setContentDescription(this.rightIcon, text);
        }
        if ((dirtyFlags & 11) != 0) {
            HouseholdMemberPresenter.setViewEnabled(this.actionButton, isEnabled);
        }
    }
}
