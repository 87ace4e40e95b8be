/*
 * Binds a tab layout with no variables. Seven slots from mapBindings hold the root
 * ConstraintLayout at 0 and, at 1 to 6, three ImageViews, a Space, a TabLayout and a ViewPager,
 * which go to TabsBindingBase. The root is kept only in the private mRoot field. Nothing is
 * observed, so the constructor's invalidateAll leads to a pass that clears the flag and sets no
 * view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabsBinding2 extends TabsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six view ids fill slots 1 to 6.
        sViewsWithIds.put(2131296361, 1);
        sViewsWithIds.put(2131296383, 2);
        sViewsWithIds.put(2131297071, 3);
        sViewsWithIds.put(2131296384, 4);
        sViewsWithIds.put(2131297122, 5);
        sViewsWithIds.put(2131297233, 6);
    }

    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public TabsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 2, 4, 3, 5, 6: the ImageView at slot 4 comes before the Space at
        // slot 3 because the arguments follow the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (Space) bindings[3]
                , (TabLayout) bindings[5]
                , (ViewPager) bindings[6]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets flag 1 and schedules a pass, which only resets it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id returns true; nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, change notices always return false.
        return false;
    }
}
