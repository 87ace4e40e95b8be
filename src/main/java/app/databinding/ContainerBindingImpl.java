/*
 * Maps the container layout's views into a bindings array and wraps the included header as a child
 * binding. Every rebind of this binding also rebinds the header. It declares no variables, so
 * executeBindings only clears its own flags and then runs the header's bindings. Dirty bit 0x1
 * marks a header change and 0x2 marks invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBindingImpl extends ContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIndex;

    static {
        // Three slots: the root is 0, the included header is 1, and the FrameLayout container is 2
        // through viewsIndex.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_towngas_header"}, new int[]{1}, new int[]{2131493035});
        viewsIndex = new SparseIntArray();
        // A view found by this id under the root fills slot 2, which the constructor casts to
        // FrameLayout.
        viewsIndex.put(2131296465, 2);
    }

    private long dirtyFlags = -1L;

    public ContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIndex));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which onFieldChange routes to the header.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (RewardItemBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        // Registers the header as a child, so header changes reach onFieldChange and the header is
        // rebound together with this binding.
        setContainedBinding(this.header);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending header bit with the invalidate-all bit, then marks the
                // header fully dirty as well.
                dirtyFlags = 0x2L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((RewardItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(RewardItemBinding header, int fieldId) {
        // Field id 0 means the whole header changed; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared before the header rebinds, so a header change that arrives during the
        // rebind sets a fresh bit rather than being lost.
        executeBindingsOn(header);
    }
}
// flag mapping
//   flag 0 (0x1L): header
//   flag 1 (0x2L): invalidate all
// flag mapping end
