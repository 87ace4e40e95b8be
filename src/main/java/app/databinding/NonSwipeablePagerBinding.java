/*
 * Binds a carousel layout built around a non-swipeable view pager, with image views and constraint
 * layouts around it, and no variables or expressions. It maps nine slots: the root, kept in a
 * private field, and eight views found by id, which go to CarouselBinding's constructor.
 * executeBindings only clears the flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.pager.NonSwipeableViewPager;

public class NonSwipeablePagerBinding extends CarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 8; with slot 0 as the root, that makes the 9 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296747, 1);
        sViewsWithIds.put(2131296437, 2);
        sViewsWithIds.put(2131296361, 3);
        sViewsWithIds.put(2131297101, 4);
        sViewsWithIds.put(2131297098, 5);
        sViewsWithIds.put(2131297099, 6);
        sViewsWithIds.put(2131297100, 7);
        sViewsWithIds.put(2131297233, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NonSwipeablePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
     * The local field count is 0, so nothing is observed.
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
        // There are no expressions; clearing the flag ends hasPendingBindings' true result.
        synchronized (this) {
            // clear all the dirty flags
            mDirtyFlags = 0L;
        }
    }

    private NonSwipeablePagerBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot types: slots 2, 3, 5, 6 and 7 are ImageViews, 1 and 4 are
        // ConstraintLayouts, and 8 is the pager. The argument order 3, 2, 1, 5, 6, 7, 4, 8 must
        // match CarouselBinding's constructor.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (NonSwipeableViewPager) bindings[8]
            );
        // The root is kept here because the base class takes no root view; its tag is cleared
        // before the first rebind.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
