/*
 * Binds a vertical layout that includes a header layout above a TabLayout and a ViewPager, and
 * treats the header as a nested binding. The header is observed as local field 0, and its
 * invalidation, pending state and rebinds are driven from here. invalidateAll cascades to it,
 * hasPendingBindings consults it, and executeBindings runs its pending work. No variables of its
 * own are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class LinearTabHeaderPagerBinding extends TabHeaderPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all four slots; only the root, slot 0, includes a layout, and that layout's
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_towngas_header"}
            , new int[] {1}
            , new int[] {2131493035});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3, the tab layout and the pager, are found by id.
        sViewsWithIds.put(2131297122, 2);
        sViewsWithIds.put(2131297233, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout linearLayout;

    public LinearTabHeaderPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LinearTabHeaderPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RewardItemBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        // Makes this binding the header's container, so that the header's rebind requests are
        // handled through this binding.
        setContainedBinding(this.header);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is left for header change notifications, and 0x2 marks a full
                // invalidate.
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
        // Reports pending work even when only the header still needs binding.
        return header.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((RewardItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(RewardItemBinding Header, int fieldId) {
        // Only field 0 of the header marks this binding dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Runs the header's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(header);
    }
}
