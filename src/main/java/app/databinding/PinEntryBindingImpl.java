/*
 * Binds the PIN entry layout and passes binding work on to its included toolbar. The layout has no
 * variables of its own, so each pass only clears the local flags and runs the toolbar's pending
 * bindings. invalidateAll and hasPendingBindings likewise cover both this binding and the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

public class PinEntryBindingImpl extends PinEntryBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The root at slot 0 includes one layout, named layout_toolbar, whose binding goes to slot
        // 1.
        includes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {2131493034});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296271, 2);
        viewsWithIds.put(2131296934, 3);
        viewsWithIds.put(2131296461, 4);
    }
    // views
    private final LinearLayout mboundView0;

    public PinEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the toolbar at 1, and the id-mapped title, pin entry and
        // submit button at 2, 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LPFontTextView) bindings[2]
            , (LPFontButton) bindings[4]
            , (PinEntryEditText) bindings[3]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 is reserved for a change reported by the
                // toolbar.
                this.mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // This is the whole pass: the toolbar's pending bindings run here, whichever local bits
        // were set.
        executeBindingsOn(toolbar);
    }
}
