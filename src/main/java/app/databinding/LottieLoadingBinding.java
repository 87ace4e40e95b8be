/*
 * Concrete binding for a layout with an animation view and a button. It has no variables, so its
 * binding work is only the bookkeeping of one dirty flag. The public constructor lets mapBindings
 * collect the root and the two views with ids into a three-slot array, and the private constructor
 * casts those slots to the types the parent expects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.base.LPFontButton;

public class LottieLoadingBinding extends LoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the bindings array. The root takes slot 0, so
        // the ids start at slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297165, 1);
        sViewsWithIds.put(2131297163, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;
    public LottieLoadingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root, the button in slot 1 and the animation view in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LottieLoadingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2], (LPFontButton) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        // After mapBindings has read the root's layout tag, the tag is cleared and setRootTag
        // attaches this binding to the root view.
        this.root.setTag(null);
        this.setRootTag(root);
        // Sets the flag and requests a rebind, so that a first pass of executeBindings is
        // scheduled.
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0 and nothing observable is registered, so no field change can
        // mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so a pass only clears the flag set by invalidateAll().
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
