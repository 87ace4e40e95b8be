/*
 * Binds a card layout holding a Lottie animation view and an image view, with no variables or
 * expressions. The root ConstraintLayout is kept in a private field, the two children go to
 * LottieBinding's fields, and executeBindings only clears the dirty flag set at construction.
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

import com.airbnb.lottie.LottieAnimationView;

public class LottieCardBinding extends LottieBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The image view is in slot 1 and the animation view in slot 2; with slot 0 as the root,
        // that makes 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296731, 1);
        sViewsWithIds.put(2131296346, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LottieCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
     * The local field count is 0, so no change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * Rebinds. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // clear all the dirty flags
            mDirtyFlags = 0L;
        }
    }

    private LottieCardBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes to lottieView and bindings[1] to thumbnailImage, matching the slots in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The root is held here because LottieBinding has no field for it; its tag is cleared
        // before the first rebind.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, after which hasPendingBindings returns false.
        invalidateAll();
    }

}
