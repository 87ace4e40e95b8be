/*
 * Binds a selectable row layout with a prefix area, label prefix, label, description, detail text,
 * check box and two dividers, exposing them as views only. The id table maps these views to slots
 * 1 to 8 and slot 0 holds the root. With no variables, one dirty bit only carries a rebind
 * request, which executeBindings clears without writing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

public class CheckableItemBinding extends SelectableRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prefix_container, 1);
        sViewsWithIds.put(R.id.labelPrefix_text, 2);
        sViewsWithIds.put(R.id.labelText_text, 3);
        sViewsWithIds.put(R.id.descriptionText_text, 4);
        sViewsWithIds.put(R.id.detailText_text, 5);
        sViewsWithIds.put(R.id.checkBox, 6);
        sViewsWithIds.put(R.id.dividerStart_view, 7);
        sViewsWithIds.put(R.id.dividerEnd_view, 8);
    }
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the slots in its own parameter order, 4, 2, 1, 7, 8, 5, 6, 3, not
        // slot order, so any change to the id table must be matched in these casts.
        super(bindingComponent, root, 0, (LPFontTextView) bindings[4], (LPFontTextView) bindings[2], (ConstraintLayout) bindings[1], (View) bindings[7], (View) bindings[8], (LPFontTextView) bindings[5], (CheckBox) bindings[6], (LPFontTextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings stays true until executeBindings clears
            // it.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
