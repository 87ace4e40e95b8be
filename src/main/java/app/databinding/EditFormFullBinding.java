/*
 * Keeps an editable form field's views in step with a BaseFieldModel and sends edits back to it.
 * setViewModel registers the model as observed field 0. Each property change the model reports
 * sets one dirty bit, and executeBindings then calls only the getters whose bits are set and
 * updates only the matching views. Text typed into editText reaches the model through mCallback
 * and onTextChanged, while text changes on titleView are written back as the model's helper
 * through mTextAttrChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler2;
import app.ui.form.BaseFieldModel;
import app.household2.RelationshipViewModel;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public class EditFormFullBinding extends EditFormBinding4 implements ClickHandler2.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 7, the LinearLayout, is the only view located by id; slots 0 to 6 come from the
        // layout's bound views.
        sViewsWithIds.put(2131296590, 7);
    }
    /**
     * Gives titleView a two-way path: on each text change it copies the current text into the
     * model's helper, and it does nothing while no model is set.
     */
    private InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelHelper = TextViewBindingAdapter.getTextString(titleView);
            BaseFieldModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setHelper(viewModelHelper);
            }
        }
    };
    // one bit per observed view model property, 0x100 requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Built in the constructor with source id 1, and attached to editText only during a full
     * rebind.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback;

    public EditFormFullBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditFormFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model.
        super(bindingComponent, root, 1
            , (LPFontEditText) bindings[3]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LPFontTextView) bindings[6]
            , (LPFontTextView) bindings[2]
            , (LPFontTextView) bindings[1]
            , (ImageView) bindings[4]
            , (LPFontTextView) bindings[5]
            );
        // editText and the four text views are tagged with the same string resource, while
        // constraintLayout and iconView are cleared to null before setRootTag runs.
        this.editText.setTag(editText.getResources().getString(2131755279));
        this.constraintLayout.setTag(null);
        this.titleView.setTag(titleView.getResources().getString(2131755279));
        this.subtitleView.setTag(subtitleView.getResources().getString(2131755279));
        this.actionView.setTag(actionView.getResources().getString(2131755279));
        this.iconView.setTag(null);
        this.hintView.setTag(hintView.getResources().getString(2131755279));
        setRootTag(root);
        mCallback = new ClickHandler2(this, 1);
        // Runs last, so that the first rebind finds every view, tag and mCallback in place.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
        // This is the only variable id the binding accepts; any other id returns false so that the
        // caller can tell it was not applied.
        case 25 :
            setViewModel((BaseFieldModel) variable);
            break;
        default:
            return false;
        }
        return true;
    }
    @Override
    public void setViewModel(BaseFieldModel ViewModel) {
        // Re-points observer slot 0 to the new model before storing it, so that later property
        // changes arrive through onFieldChange. Bit 0x1 then makes every getter-driven block run
        // again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them: 0x100 is part of every mask
                // tested in executeBindings, so all seven view updates run and both watchers are
                // reattached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0 is watched; a change from any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseFieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one dirty bit, and each bit is tested only by the masks of
     * the views it feeds. For example, field 49 sets 0x4. Of the masks in executeBindings, only
     * 0x105 contains 0x4, so only isValidating is read and only subtitleView's visibility changes.
     * Field 0, a whole-object change, sets 0x1, which every getter mask includes.
     */
    private boolean onChangeViewModel(BaseFieldModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unknown property id leaves the flags unchanged and returns false, so no rebind is
        // requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so that a change arriving mid-bind sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model is null or a bit is clear: null text and false for
        // every visibility flag.
        String viewModelInput = null;
        boolean viewModelValid = false;
        String viewModelError = null;
        boolean viewModelHasError = false;
        BaseFieldModel viewModel = mViewModel;
        boolean viewModelHasWarning = false;
        String viewModelHelper = null;
        boolean viewModelValidating = false;
        // 0x1ff is the union of all nine bits. Each inner mask pairs one property bit with 0x1
        // (model replaced) and 0x100 (full rebind).
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelValid = viewModel.isValid();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    viewModelHasWarning = viewModel.hasWarningState();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    viewModelError = viewModel.getHint();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    viewModelValidating = viewModel.isValidating();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    viewModelInput = viewModel.getValue();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    viewModelHelper = viewModel.getHelper();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    viewModelHasError = viewModel.hasErrorState();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watchers are attached only on a full rebind, so ordinary property changes never
            // re-register them.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, mCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, this.mTextAttrChanged);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelHelper);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // titleView's visibility follows isValid while its text follows getHelper; the two
            // update independently.
            RelationshipViewModel.setVisibleIf(this.titleView, viewModelValid);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            RelationshipViewModel.setVisibleIf(this.subtitleView, viewModelValidating);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, viewModelInput);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            RelationshipViewModel.setVisibleIf(this.iconView, viewModelHasError);
        }
        // hintView is driven by two bits: 0x10 sets its text from getHint, and 0x20 sets its
        // visibility from hasWarningState. A change to either bit alone touches only one of them.
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, viewModelError);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            RelationshipViewModel.setVisibleIf(this.hintView, viewModelHasWarning);
        }
    }
    /**
     * sourceId is not checked, so input from any source is forwarded; with no model set, the edit
     * is dropped.
     */
    @Override
    public final void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        BaseFieldModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onTextChanged(callbackArg_0);
        }
    }
}
