/*
 * Maps a two-view layout into LoadingButtonBinding4: a ConstraintLayout root at slot 0 and, at
 * slot 1, the view with id containerLayout, cast to LPLoadingButtonView. No variables are bound;
 * the only state is a pending-rebind flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

/**
 * Binding implementation without variables; it only maps the layout's views.
 */
public class LoadingButtonBinding5 extends LoadingButtonBinding4 {

    // ── Static Fields ──
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // ── Instance Fields ──
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
    }

    // ── Constructor ──
    public LoadingButtonBinding5(DataBindingComponent component, View view) {
        // The count 2 sizes the slot array: the root plus the single id in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a rebind only clears the flag set by invalidateAll.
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
    private LoadingButtonBinding5(DataBindingComponent component, View view, Object[] bindings) {
        // localFieldId 0 means no observable objects are registered, so onFieldChange is never
        // given a slot to handle.
        super(component, view, 0, (LPLoadingButtonView) bindings[1], (ConstraintLayout) bindings[0]);
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
