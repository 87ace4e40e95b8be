/*
 * Binds a form layout whose only bound content is one included layout. The constructor spreads 18
 * mapped views over FormBindingBase, adopts the included RewardItemBinding from slot 1 as a child,
 * and then invalidates both. executeBindings clears its own flags and runs the child's pending
 * bindings; hasPendingBindings and invalidateAll also reach into the child. A notice in observed
 * slot 0 sets bit 0, and bit 1 is the full-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public class HeaderFormBinding extends FormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Declares one included layout under the view in slot 0, with its binding placed in slot 1
        // of the 18-slot array.
        sIncludes.setIncludes(0
                , new String[]{"layout_towngas_header"}
                , new int[]{1}
                , new int[]{2131493035});
        sViewsWithIds = new SparseIntArray();
        // Sixteen view ids fill slots 2 to 17, so with the root at 0 and the include at 1, all 18
        // slots are assigned.
        sViewsWithIds.put(2131296824, 2);
        sViewsWithIds.put(2131296590, 3);
        sViewsWithIds.put(2131296579, 4);
        sViewsWithIds.put(2131296578, 5);
        sViewsWithIds.put(2131296581, 6);
        sViewsWithIds.put(2131296580, 7);
        sViewsWithIds.put(2131296583, 8);
        sViewsWithIds.put(2131296582, 9);
        sViewsWithIds.put(2131296585, 10);
        sViewsWithIds.put(2131296584, 11);
        sViewsWithIds.put(2131296587, 12);
        sViewsWithIds.put(2131296586, 13);
        sViewsWithIds.put(2131296589, 14);
        sViewsWithIds.put(2131296588, 15);
        sViewsWithIds.put(2131296473, 16);
        sViewsWithIds.put(2131296474, 17);
    }

    private long mDirtyFlags = -1L;

    public HeaderFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private HeaderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each input's slot is one above its row's (nameRow 4 with nameInput 5, up to postcodeRow
        // 14 with postcodeInput 15). Because many arguments share a type, a swapped pair would
        // still compile.
        super(bindingComponent, root, 1
                , (LPFontButton) bindings[16]
                , (LPFontTextView) bindings[17]
                , (LPFontEditText) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (LPFontEditText) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (LPFontEditText) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (LPFontEditText) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (LPFontEditText) bindings[13]
                , (ConstraintLayout) bindings[12]
                , (LPFontEditText) bindings[15]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[3]
                , (RewardItemBinding) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (LPFontTextView) bindings[2]
        );
        // Makes headerInclude a contained binding of this one before invalidateAll reaches into
        // it.
        this.setContainedBinding(this.headerInclude);
        this.contentRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Nothing of its own is bound; the pass clears the flags and lets the included header run
        // its pending bindings.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the child too, so a full refresh also rebinds the header.
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, even when this binding's own
        // flags are 0.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((RewardItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 from the object in slot 0 sets bit 0 and returns true; other field ids return
     * false.
     */
    private boolean onHeaderChanged(RewardItemBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
}
