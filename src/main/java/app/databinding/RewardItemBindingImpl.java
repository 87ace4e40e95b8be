/*
 * Builds the header binding by locating its views: slot 0 is the root ConstraintLayout, and every
 * other view is found by its id through viewsWithIds. It has no variables and observes nothing.
 * Its dirty flag therefore only marks that a pass is pending, and executeBindings clears it
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public class RewardItemBindingImpl extends RewardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root container. The id-only views take slots 1 to 16, making seventeen
        // slots in total.
        viewsWithIds.put(2131296361, 1);
        viewsWithIds.put(2131297167, 2);
        viewsWithIds.put(2131297011, 3);
        viewsWithIds.put(2131297009, 4);
        // Slots 1 to 4 use raw ids and slots 5 to 16 use named R.id constants. Both kinds work the
        // same way: the view with that id is stored in the given slot.
        viewsWithIds.put(com.lanritro.loyalty.R.id.backButton, 5);
        viewsWithIds.put(com.lanritro.loyalty.R.id.button, 6);
        viewsWithIds.put(com.lanritro.loyalty.R.id.closeButton, 7);
        viewsWithIds.put(com.lanritro.loyalty.R.id.footerText, 8);
        viewsWithIds.put(com.lanritro.loyalty.R.id.hintText, 9);
        viewsWithIds.put(com.lanritro.loyalty.R.id.labelText, 10);
        viewsWithIds.put(com.lanritro.loyalty.R.id.leftButton, 11);
        viewsWithIds.put(com.lanritro.loyalty.R.id.leftIcon, 12);
        viewsWithIds.put(com.lanritro.loyalty.R.id.linkText, 13);
        viewsWithIds.put(com.lanritro.loyalty.R.id.messageText, 14);
        viewsWithIds.put(com.lanritro.loyalty.R.id.rightButton, 15);
        viewsWithIds.put(com.lanritro.loyalty.R.id.toolbarAction, 16);
    }

    public RewardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private RewardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves nothing observed, so onFieldChange can only return
        // false. Each cast must match the view mapped to its slot. Slot 4, filled from the fourth
        // id in the table, is cast to ImageView for badge, and a view of another type there would
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (LPFontTextView) bindings[3]
            , (LPFontTextView) bindings[2]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (LPFontTextView) bindings[8]
            , (LPFontTextView) bindings[9]
            , (LPFontTextView) bindings[10]
            , (ImageButton) bindings[11]
            , (ImageView) bindings[12]
            , (LPFontTextView) bindings[13]
            , (LPFontTextView) bindings[14]
            , (ImageButton) bindings[15]
            , (ImageView) bindings[16]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit keeps hasPendingBindings true until the next
                // executeBindings, even though the pass has nothing to write.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view here takes a bound value.
            mDirtyFlags = 0x0L;
        }
    }
}
