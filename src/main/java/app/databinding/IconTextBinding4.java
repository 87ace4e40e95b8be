/*
 * Binds a small layout onto IconTextBinding3's view fields, with no variables and no observed
 * fields. The public constructor has mapBindings walk the root into a three-slot array. The
 * private constructor casts those slots into the superclass constructor, and invalidateAll then
 * schedules a first rebind. Because nothing is bound, a rebind only clears the dirty bits, and
 * hasPendingBindings reports just that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IconTextBinding4  extends app.databinding.IconTextBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views found by resource id go to slots 1 and 2; slot 0 holds the root view, passed
        // on as contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297167, 1);
        sViewsWithIds.put(2131296723, 2);
    }

    /**
     * Starts with every bit set, is narrowed to 0x1 by the constructor's invalidateAll, and is set
     * back to zero by executeBindings.
     */
    private long mDirtyFlags = -1L;
    public IconTextBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[1]
            );
        this.contentLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
