/*
 * Binds a layout made of a single Space view with nothing bound to it. The constructor maps one
 * view, stores it and triggers one rebind, whose executeBindings only clears the dirty state. With
 * zero observed objects onFieldChange returns false, so after that pass hasPendingBindings stays
 * false until invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public class SpaceItemBinding extends SpacerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups are needed; the only view is the root, in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViews = null;
    @NonNull
    private final Space spacer;

    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1;

    public SpaceItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViews));
    }
    private SpaceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The Space view is kept in this private field, since the parent class exposes no field
        // for it.
        this.spacer = (androidx.legacy.widget.Space) bindings[0];
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so the value is discarded and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
