/*
 * Binds a layout whose root ConstraintLayout holds a button and two text views, and exposes them
 * through the inherited fields. It declares no variables and observes nothing, so a binding pass
 * only clears the dirty flag. The constructor resolves the views once through mapBindings. Its
 * invalidateAll call then sets the single flag and requests a rebind, after which executeBindings
 * resets the flag to zero and hasPendingBindings becomes false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActionBinding extends BaseActionBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three views are looked up by id and placed at slots 1 to 3 of the bindings array, which
        // leaves slot 0 for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297172, 1);
        sViewsWithIds.put(2131297156, 2);
        sViewsWithIds.put(2131296990, 3);
    }

    public ActionBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes container, slot 3 the button, and slots 2 and 1 the two text views. Each
        // cast must match the real view type at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanritro.loyalty.base.LPFontButton) bindings[3]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[2]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[1]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
