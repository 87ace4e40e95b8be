/*
 * Binds a page of one included header layout and a list view onto RecyclerBindingBase2's fields.
 * The header is a contained child binding: changes it reports set a dirty bit here, invalidateAll
 * and hasPendingBindings pass through to it, and executeBindings runs its pending bindings. No
 * variables are bound, so the page's own bits are cleared without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerPageBinding  extends app.databinding.RecyclerBindingBase2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The one included layout sits under slot 0 and is stored in slot 1; the list view is
        // found by resource id into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_towngas_header"},
            new int[] {1},
            new int[] {2131493035});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296979, 2);
    }

    private long mDirtyFlags = -1L;
    public RecyclerPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, 0, is reserved for the header binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (app.databinding.RewardItemBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) bindings[2]
            );
        setContainedBinding(this.header);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 a header change, as set in
                // onChangeHeader.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding.RewardItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.RewardItemBinding Header, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id; other ids from the header are ignored and
            // return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        executeBindingsOn(header);
    }
}
