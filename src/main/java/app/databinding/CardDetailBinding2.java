/*
 * Maps the eleven views of a layout with no variables into the fields of EmptyStateBinding, and
 * keeps only the pending-rebind flag that the data binding runtime checks. mapBindings puts the
 * root at slot 0 and the views listed in sViewsWithIds at slots 1 to 10. The private constructor
 * casts each slot to its field type, clears the root's tag, records the root view and asks for a
 * first rebind. Because nothing is bound, each rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binding implementation without variables; it only maps the layout's views.
 */
public class CardDetailBinding2 extends EmptyStateBinding {

    // ── Static Fields ──
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root layout.
     */
    private static final SparseIntArray sViewsWithIds;

    // ── Instance Fields ──
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieView, 1);
        sViewsWithIds.put(R.id.messageText, 2);
        sViewsWithIds.put(R.id.emptyImage, 3);
        sViewsWithIds.put(R.id.infoLayout, 4);
        sViewsWithIds.put(R.id.payTitleText, 5);
        sViewsWithIds.put(R.id.neutralButton, 6);
        sViewsWithIds.put(R.id.neutralLayout, 7);
        sViewsWithIds.put(R.id.payLinkText, 8);
        sViewsWithIds.put(R.id.payInfoImage, 9);
        sViewsWithIds.put(R.id.payMessageText, 10);
    }

    // ── Constructor ──
    public CardDetailBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    // ── Public Methods ──
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use; it stays set until executeBindings clears it, and
            // until then hasPendingBindings returns true.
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
        // Accepts every variable id without storing the value, since this layout has nothing to
        // bind.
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
    private CardDetailBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Slot numbers must match sViewsWithIds: messageText is put at 2, so bindings[2] is cast
        // to LPFontTextView. A view of another type in a slot throws ClassCastException while the
        // binding is built.
        super(component, view, 0, (LottieAnimationView) bindings[3], (FrameLayout) bindings[8], (LPFontTextView) bindings[5],
                (LPFontButton) bindings[1], (LPFontTextView) bindings[2], (ImageView) bindings[10], (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[0], (LPFontTextView) bindings[7], (LinearLayout) bindings[6],
                (LPFontTextView) bindings[9]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
