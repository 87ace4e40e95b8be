/*
 * Binds an input-form layout that has no variables and no expressions; it only maps the root and
 * seven id-looked-up views into the fields of InputFormBinding. The dirty flag exists only so that
 * hasPendingBindings reports work until the first executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public class EditFormBinding2 extends InputFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id goes to one slot from 1 to 7. Slot 0 is the root, which gives the 8 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297167, 1);
        sViewsWithIds.put(2131296906, 2);
        sViewsWithIds.put(2131296590, 3);
        sViewsWithIds.put(2131296577, 4);
        sViewsWithIds.put(2131297240, 5);
        sViewsWithIds.put(2131297229, 6);
        sViewsWithIds.put(2131297244, 7);
    }
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EditFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
    * Invalidates all binding expressions and requests a new rebind to refresh UI. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // mark everything dirty
            mDirtyFlags = 0x1L;
        }
        // rebind if attached to window
        requestRebind();
    }

    /**
     * Indicates if the layout is invalidated. */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observables are registered (the local field count is 0), so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * Rebinds. */
    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag only makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            // clear all the dirty flags
            mDirtyFlags = 0L;
        }
    }

    private EditFormBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base constructor's parameter order: slot 4 is the edit text,
        // 3 the input container, 0 the root as innerLayout, 2 the hint, 1 the title, 6 the clear
        // icon, 5 the check box and 7 the message.
        super(bindingComponent, root, 0
            , (LPFontEditText) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LPFontTextView) bindings[2]
            , (LPFontTextView) bindings[1]
            , (ImageView) bindings[6]
            , (CheckBox) bindings[5]
            , (LPFontTextView) bindings[7]
            );
        // Only the root's tag is cleared; the other views keep theirs.
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
