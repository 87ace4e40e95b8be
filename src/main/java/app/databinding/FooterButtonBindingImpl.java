/*
 * Binds a LoginViewModel to a button and an included divider row. When the model or its
 * fingerprint-availability property changes, executeBindings reads isFingerprintAvailable once and
 * applies the result to both the button and the divider root, so the two always match. The click
 * listener is attached only on an invalidate-all pass. Dirty bits: 0x1 divider, 0x2 item, 0x4
 * fingerprint property, 0x8 invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

import app.callback.ClickHandler;
import app.login.LoginViewModel;
import app.household2.RelationshipViewModel;

/**
 * Binds the fingerprint login button and its divider row. It implements the click listener
 * interface, so button clicks reach _internalCallbackOnClick with source id 1.
 */
public class FooterButtonBindingImpl extends FooterButtonBinding implements ClickHandler.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIndex;

    static {
        // Slot 0 is the container root, slot 1 the button and slot 2 the included divider; with
        // viewsIndex null, no views are looked up by id.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"view_divider_or"}, new int[]{2}, new int[]{2131493132});
        viewsIndex = null;
    }

    /**
     * Created once in the constructor; executeBindings attaches it only when the invalidate-all
     * bit 0x8 is set.
     */
    @NonNull
    private final View.OnClickListener callback;

    private long dirtyFlags = -1L;

    public FooterButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIndex));
    }

    private FooterButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slot 0 to the divider and slot 1 to item, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LPFontButton) bindings[1]
                , (DividerRowBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
                );
        this.button.setTag(null);
        setContainedBinding(this.divider);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickHandler(this, 1);
        // Runs after the callback is created, because the first rebind carries bit 0x8 and
        // attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the click listener, and it also lies inside
                // the 0xe mask, so visibility is recomputed too.
                dirtyFlags = 0x8L;
        }
        this.divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 154 is item's variable id; any other id leaves state untouched and returns false.
        if (154 == variableId) {
            setItem((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LoginViewModel Item) {
        // Moves observer slot 1 to the new model, so property changes on the previous model no
        // longer dirty this binding.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDivider((DividerRowBinding) object, fieldId);
            case 1 :
                return onChangeItem((LoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDivider(DividerRowBinding divider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(LoginViewModel item, int fieldId) {
        // Field id 0 means every property changed and is treated like a new item; id 92 marks only
        // the fingerprint bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays false when item is null, so a null model passes false for both views.
        boolean itemFingerprintAvailable = false;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel item = this.item;
        // 0xe covers the item, fingerprint and invalidate-all bits. A divider-only change (0x1)
        // skips the model read and only rebinds the divider; for example, dirty 0x4 gives 0x4 &
        // 0xe = 0x4, so visibility is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {


            if (((dirtyFlags & 0xeL) != 0)) {
                    if (item != null) {
                        // read item.fingerprintAvailable
                        itemFingerprintAvailable = item.isFingerprintAvailable();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RelationshipViewModel.setVisibleIf(this.button, itemFingerprintAvailable);
            RelationshipViewModel.setVisibleIf(this.divider.getRoot(), itemFingerprintAvailable);
        }
        // The divider's own pending bindings run last, after its root visibility is set.
        executeBindingsOn(divider);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LoginViewModel item = this.item;
        // item.onFingerprintClick()
        if (item != null) {
            // A click with no item set does nothing; sourceId goes unused because this class
            // creates only one ClickHandler, with id 1.
            item.onFingerprintClick();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): divider
//   flag 1 (0x2L): item
//   flag 2 (0x4L): item.fingerprintAvailable
//   flag 3 (0x8L): invalidate all
// flag mapping end
