/*
 * Binds the main page layout: a ten-slot view map fills MainPageBindingBase's fields, including
 * two included layouts held as child bindings, errorLayout and loadingCover. No variables are set.
 * The page's own dirty bits only record a full invalidation or a change reported by a child. Each
 * operation reaches both children: invalidateAll invalidates them, hasPendingBindings asks them,
 * and executeBindings runs their pending bindings after clearing its own bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainPageBinding extends app.databinding.MainPageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two layouts included directly under slot 0 go into slots 1 and 2, the slots the private
        // constructor casts to BaseActionBinding and LoadingBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_error_server", "view_loading_cover"},
            new int[] {1, 2},
            new int[] {2131492935, 2131493136});
        // Seven views found by resource id take slots 3 to 9, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296821, 3);
        sViewsWithIds.put(2131296790, 4);
        sViewsWithIds.put(2131296349, 5);
        sViewsWithIds.put(2131296789, 6);
        sViewsWithIds.put(2131296791, 7);
        sViewsWithIds.put(2131297111, 8);
        sViewsWithIds.put(2131297245, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public MainPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids, 0 and 1, are reserved; onFieldChange treats them as the loading
        // cover and the error layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.lanritro.loyalty.membertopbar.MemberTopBar) bindings[3]
            , (app.databinding.BaseActionBinding) bindings[1]
            , (app.databinding.LoadingBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.lanritro.loyalty.base.view.LPNestedScrollWebView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included bindings children of this one, so their rebinds are driven through
        // this binding's executeBindings.
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.loadingCover);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation; 0x1 and 0x2 are set by changes from the
                // loading cover and the error layout.
                mDirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        loadingCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, even when this binding's own bits are zero.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingCover.hasPendingBindings()) {
            return true;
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
            case 0 :
                return onChangeLoadingCover((app.databinding.LoadingBinding) object, fieldId);
            case 1 :
                return onChangeErrorState((app.databinding.BaseActionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 for fieldId 0, the id for a change of the whole object, and returns true; any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeLoadingCover(app.databinding.LoadingBinding LoadingCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as onChangeLoadingCover, with bit 0x2 for the error layout binding.
     */
    private boolean onChangeErrorState(app.databinding.BaseActionBinding ErrorState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock but drive no view updates here; the
        // remaining work is each child's pending bindings, error layout first.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingCover);
    }
}
