/*
 * Maps the five views of a summary row with no variables into the SummaryRowBinding fields, and
 * tracks only whether a rebind is still pending. mapBindings puts the root at slot 0 and the four
 * views found by id at slots 1 to 4. The private constructor casts them, untags the root, records
 * the root view and calls invalidateAll. executeBindings has no views to update and only clears
 * the flag, after which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binding implementation without variables; it only maps the layout's views.
 */
public class ItemRowBinding extends SummaryRowBinding {

    // ── Static Fields ──
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor: amountValue at 4 becomes
     * the first LPFontTextView argument.
     */
    private static final SparseIntArray sViewsWithIds;

    // ── Instance Fields ──
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.descriptionValue, 3);
        sViewsWithIds.put(R.id.amountValue, 4);
    }

    // ── Constructor ──
    public ItemRowBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    // ── Public Methods ──
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object viewModel, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // Returns true for any id without storing the value, since nothing in this layout uses a
        // variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    // ── Private Constructor — Called by public constructor ──
    private ItemRowBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (LPFontTextView) bindings[4], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[1], (LPFontTextView) bindings[3], (LPFontTextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
