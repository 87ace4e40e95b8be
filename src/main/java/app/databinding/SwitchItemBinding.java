/*
 * Concrete binding for a switch row with no variables. The public constructor lets mapBindings
 * collect four views (the root, two texts and the switch), and the private one hands them to
 * SwitchRowBinding. The dirty flag only records whether the single empty pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public class SwitchItemBinding extends SwitchRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these view ids; slot 0 is the root, which becomes rootLayout.
        sViewsWithIds.put(2131297167, 1);
        sViewsWithIds.put(2131296824, 2);
        sViewsWithIds.put(2131296971, 3);
    }
    private long mDirtyFlags = -1L;
    public SwitchItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwitchItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 becomes labelText and slot 1 becomes descText, so the cast slots do not follow
        // the field order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (LPFontTextView) bindings[2], (SwitchCompat) bindings[3]
                , (LPFontTextView) bindings[1]
        );
        // After mapping, the root's tag is cleared and setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(final int variableId, final Object variable) {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // There are no bound values, so the pass only resets the flag and leaves the views as they
        // were inflated.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
