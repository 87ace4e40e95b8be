/*
 * Binds a row layout onto ItemLayoutBinding's eight view fields, with no variables and no observed
 * fields. mapBindings fills an eight-slot array from the root. The private constructor casts each
 * slot into the superclass constructor in the order it expects, and invalidateAll schedules a
 * first rebind. A rebind only clears the dirty bits, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProfileRowBinding  extends app.databinding.ItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views found by resource id fill slots 1 to 7; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297167, 1);
        sViewsWithIds.put(2131296906, 2);
        sViewsWithIds.put(2131296590, 3);
        sViewsWithIds.put(2131296489, 4);
        sViewsWithIds.put(2131297229, 5);
        sViewsWithIds.put(2131296568, 6);
        sViewsWithIds.put(2131297244, 7);
    }

    private long mDirtyFlags = -1L;
    public ProfileRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; slot 4 goes first
        // and slot 0 fourth. Zero local fields are reserved, so onFieldChange has no id to match.
        super(bindingComponent, root, 0
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[2]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[7]
            );
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; hasPendingBindings stays true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every variableId is reported as handled.
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
