/*
 * Binds a header layout that takes no variables and observes nothing. The constructor passes seven
 * views from mapBindings to HeaderCardBindingBase, clears the root layout's tag and schedules one
 * pass. That pass, like any later one, only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public class HeaderCardBinding extends HeaderCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six view ids map to slots 1 to 6; slot 0 is the root, read as the ConstraintLayout
        // rootLayout.
        sViewsWithIds.put(2131296435, 1);
        sViewsWithIds.put(2131297172, 2);
        sViewsWithIds.put(2131296824, 3);
        sViewsWithIds.put(2131296598, 4);
        sViewsWithIds.put(2131296601, 5);
        sViewsWithIds.put(2131297230, 6);
    }

    private long mDirtyFlags = -1L;

    public HeaderCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HeaderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable slots. Slots are passed in the order 1, 4, 5, 0,
        // 3, 2, 6, which follows the base constructor's parameters, not slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (LPFontTextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (LPFontTextView) bindings[3]
                , (LPFontTextView) bindings[2]
                , (LPFontTextView) bindings[6]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No values to apply; clearing the flag is what turns hasPendingBindings false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
