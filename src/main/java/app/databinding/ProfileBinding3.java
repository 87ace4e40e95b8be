/*
 * Binds a profile screen whose inner layout holds two included layouts, a login section and a
 * non-login section, alongside a top bar, a scroll view and a list. It owns no variables; its work
 * is to keep the two child bindings in step, invalidating, checking and executing them along with
 * itself. A field id 0 change from local field 0 or 1 sets bit 1 or 2 here, and executeBindings
 * clears the bits, then runs both children's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.membertopbar.MemberTopBar;

public class ProfileBinding3 extends MemberListBinding {
    /**
     * Seven slots: 0 is the root, 1 the layout hosting the includes, 2 and 3 the included
     * bindings, and 4 to 6 the views from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1;

    static {
        // The login and non-login sections are included layouts placed inside view 1.
        sIncludes.setIncludes(1, new String[]{"layout_profile_login_section", "layout_profile_non_login_section"}, new int[]{2, 3}, new int[]{R.layout.layout_profile_login_section, R.layout.layout_profile_non_login_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 4);
        sViewsWithIds.put(R.id.profileScrollView, 5);
        sViewsWithIds.put(R.id.profile_item_layout, 6);
    }

    public ProfileBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the included sections: 0 for the non-login binding and
        // 1 for the login binding, as onFieldChange casts them.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (CouponDetailBindingBase) bindings[2], (MemberTopBar) bindings[4], (ButtonCardBindingBase) bindings[3], (RecyclerView) bindings[6], (NestedScrollView) bindings[5]);
        // this.root is an inherited field, not the root parameter.
        this.root.setTag(null);
        // Attaches the included binding to this one as its container.
        setContainedBinding(this.header);
        this.mRootLayout = (LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Both children are invalidated as well, so a full refresh reaches the included sections.
        this.header.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included section counts as pending work for this binding.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNonLoginSection((ButtonCardBindingBase) object, fieldId);
            case 1:
                return onChangeLoginSection((CouponDetailBindingBase) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNonLoginSection(ButtonCardBindingBase nonLoginSection, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoginSection(CouponDetailBindingBase loginSection, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Own flags are cleared before the children run; header binds before emptyState.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }
}
