/*
 * Binds an info screen with a header, back icon, title, web view, empty-state area, progress view
 * and empty-state description, taken from the id table into slots 1 to 8 with the root at slot 0.
 * No variables or observables exist, so the dirty flag only tracks a requested rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

public class LoyaltyInfoBinding extends WebContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.backIcon_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.content_webview, 4);
        sViewsWithIds.put(R.id.empty_state_outlet, 5);
        sViewsWithIds.put(R.id.empty_state_iv, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.emptyStateDescription_text, 8);
    }
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public LoyaltyInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoyaltyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach WebContentBinding in its parameter order rather than slot order, 6, 5, 2, 7,
        // 8, 3, 1, 4, so edits to the id table must be mirrored in these casts.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (RelativeLayout) bindings[5], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[8], (LPFontTextView) bindings[3], (ConstraintLayout) bindings[1], (WebView) bindings[4]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole pending rebind.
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
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
