/*
 * Maps a tab layout's views into slots for the TabLayoutBaseBinding fields and binds no data. It
 * has no variables or observers, so each rebind only clears the invalidate-all bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabsBindingImpl extends TabLayoutBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIndex;

    static {
        includes = null;
        // Slot 0 is the root; these ids fill slots 1 and 2, which become the LPTabLayout and the
        // FrameLayout respectively.
        viewsIndex = new SparseIntArray();
        viewsIndex.put(2131296679, 1);
        viewsIndex.put(2131296681, 2);
    }

    private long dirtyFlags = -1L;

    public TabsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIndex));
    }

    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 registers no observers. Slot 2, the FrameLayout, is passed before
        // slot 1, the tab layout, to match the superclass parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (com.lanritro.loyalty.base.LPTabLayout) bindings[1]
                );
        // Clears the tag on the root layout before setRootTag(root) records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, so hasPendingBindings is true only until the next
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId even though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, because none of the views receive bound values.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): invalidate all
// flag mapping end
