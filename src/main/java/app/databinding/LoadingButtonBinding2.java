/*
 * Binds a layout made of a root ConstraintLayout and a loading button view, with no variables or
 * expressions. It only maps the two views into LoadingButtonBinding's fields and tracks whether
 * the first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPLoadingButtonView;

public class LoadingButtonBinding2 extends LoadingButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The one id-only view sits in slot 1. Slot 0 is the root, which gives the 2 slots passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296875, 1);
    }
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoadingButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
     * Nothing is observed, since the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * Rebinds. */
    @Override
    protected void executeBindings() {
        // There is nothing to evaluate; clearing the flag lets hasPendingBindings return false.
        synchronized (this) {
            // clear all the dirty flags
            mDirtyFlags = 0L;
        }
    }

    private LoadingButtonBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to the base's layout field and bindings[1] to the loading button.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LPLoadingButtonView) bindings[1]
            );
        // The root layout's tag is cleared and the root tag set before invalidateAll schedules the
        // first rebind.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
