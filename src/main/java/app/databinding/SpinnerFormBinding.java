/*
 * Binds a form row made of a Spinner, two text views, an image and a nested ConstraintLayout
 * inside a ConstraintLayout root, and applies no variables. It locates six views and requests one
 * rebind, which then only clears the dirty flag. All view state is left to the caller.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public class SpinnerFormBinding extends SpinnerFormBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 are found by id, and slot 0 is the root. The superclass receives them in
        // the order 5, 3, 0, 2, 4, 1.
        sViewsWithIds.put(2131297167, 1);
        sViewsWithIds.put(2131296906, 2);
        sViewsWithIds.put(2131296590, 3);
        sViewsWithIds.put(2131297073, 4);
        sViewsWithIds.put(2131296568, 5);
    }
    private long mDirtyFlags = -1L;

    public SpinnerFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, 0 to 5, from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SpinnerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LPFontTextView) bindings[2]
            , (Spinner) bindings[4]
            , (LPFontTextView) bindings[1]
            );
        // Clears rightLayout's tag before setRootTag attaches this binding to the root.
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id reports success without being stored.
        return true;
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
        // Stays true only until the first executeBindings clears the flag.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
