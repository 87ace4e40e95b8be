/*
 * Binds a layout that includes two child layouts, wiring their bindings into the parent so that
 * invalidation, pending checks and execution reach both. The parent keeps one dirty bit per child
 * plus 0x4 for a full refresh. Observation slot 0 is the header binding and slot 1 the error
 * binding. executeBindings clears the parent's bits and then runs each child's pending bindings,
 * so a change in a child is applied through the parent's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HeaderListFragmentBinding extends HeaderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        // The include entry for the root at index 0 places two layouts into slots 1 and 2 of the
        // bindings array, each paired with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_towngas_header", "fragment_error_server"},
            new int[]{1, 2},
            new int[]{2131493035, 2131492935});
        sViews = new SparseIntArray();
        // Maps one view id to slot 3, the recycler view; slot 0 is the root layout.
        sViews.put(2131296979, 3);
    }

    private long mDirtyFlags = -1;

    public HeaderListFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViews));
    }
    private HeaderListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects, one per included binding, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (app.databinding.RewardItemBinding) bindings[1]
            , (app.databinding.BaseActionBinding) bindings[2]
            , (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.header);
        setContainedBinding(this.errorInclude);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies above both child bits, so a full refresh is kept apart from a single child
            // change.
            mDirtyFlags = 0x4;
        }
        // Without these calls the children would keep their own flags and executeBindingsOn would
        // find nothing new to run for them.
        this.header.invalidateAll();
        this.errorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding.RewardItemBinding) object, fieldId);
            case 1 :
                return onChangeErrorViewModel((app.databinding.BaseActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.RewardItemBinding Header, int fieldId) {
        // Only field id 0 from the header marks bit 0x1; any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorViewModel(app.databinding.BaseActionBinding ErrorViewModel, int fieldId) {
        // Same rule for the error binding, which marks bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0b10;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work after the parent's flags are cleared, header
        // first.
        executeBindingsOn(this.header);
        executeBindingsOn(this.errorInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the parent, so a caller sees changes
        // that exist only in a child.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.errorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
