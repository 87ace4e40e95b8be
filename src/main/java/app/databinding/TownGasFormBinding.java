/*
 * Concrete form binding with no variables of its own. It hosts two included bindings, a header
 * (RewardItemBinding) and a number field (EditFormBinding4), and keeps them refreshed along with
 * itself. Both are contained bindings, and slots 0 and 1 of onFieldChange map to them, so their
 * property changes set bits here. invalidateAll, hasPendingBindings and executeBindings each pass
 * through to both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

public class TownGasFormBinding extends BaseContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Two layouts are included: the header goes into slot 2 inside root slot 0, and the number
        // form goes into slot 3 inside slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_towngas_header"}, new int[] {2}, new int[] {2131493035});
        sIncludes.setIncludes(1, new String[] {"item_form_edit_number"}, new int[] {3}, new int[] {2131492985});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297028, 4);
        sViewsWithIds.put(2131296977, 5);
        sViewsWithIds.put(2131296556, 6);
        sViewsWithIds.put(2131296976, 7);
        sViewsWithIds.put(2131297191, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    private final ConstraintLayout numberLayout;
    public TownGasFormBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills nine slots: two plain layouts, two included bindings and five views
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TownGasFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two observable slots, one per included binding, which match the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (EditFormBinding4) bindings[3], (View) bindings[6], (RewardItemBinding) bindings[2], (RecyclerView) bindings[7]
                , (LPFontTextView) bindings[5], (NestedScrollView) bindings[4], (LPFontButton) bindings[8]
        );
        // Both includes become children of this binding before invalidateAll below cascades into
        // them.
        setContainedBinding(this.formNumber);
        setContainedBinding(this.header);
        this.formLayout = (LinearLayout) bindings[0];
        this.formLayout.setTag(null);
        this.numberLayout = (ConstraintLayout) bindings[1];
        this.numberLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full rebind, while 0x1 and 0x2 are set by the header and form change
            // handlers.
            this.mDirtyFlags = 4L;
        }
        this.header.invalidateAll();
        this.formNumber.invalidateAll();
        this.requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if(this.header.hasPendingBindings()) {
            return true;
        }
        if(this.formNumber.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // There are no variables, so any id is reported as set.
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeHeader((RewardItemBinding) object, fieldId);
            case 1 :
                return this.onChangeFormNumber((EditFormBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(final RewardItemBinding RewardItemBinding, final int fieldId) {
        // Only property id 0 of the header is handled. executeBindings clears the recorded bit
        // together with the others before it runs both includes.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormNumber(final EditFormBinding4 EditFormBinding4, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are cleared first and the header and form run afterwards, in that order, so a
        // change that arrives during their passes sets a new bit and schedules another pass.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
        executeBindingsOn(this.formNumber);
    }
}
