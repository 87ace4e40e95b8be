/*
 * Binds an icon-and-text row with no variables. It looks up an image view and a text view by id,
 * and keeps the root ConstraintLayout in a private field because the base class holds only the
 * other two. There is nothing to evaluate on rebind; mDirtyFlags only tracks whether the first
 * rebind has happened.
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

import com.lanritro.loyalty.base.LPFontTextView;

public class IconTextBinding2 extends IconTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the image and slot 2 the text; with slot 0 as the root, that makes the 3
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296703, 1);
        sViewsWithIds.put(2131297156, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IconTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
    * Invalidates all binding expressions and requests a new rebind to refresh UI. */
    @Override
    public void invalidateAll() {
        // 0x1 is the only flag; executeBindings clears it without reading anything.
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
        // Accepts every id and returns true, storing nothing.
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

    private IconTextBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the slot numbers in sViewsWithIds: bindings[1] is the ImageView
        // and bindings[2] the text view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LPFontTextView) bindings[2]
            );
        // The root is held here rather than in the base class. Its tag is cleared and the root tag
        // set before invalidateAll schedules the first rebind.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
