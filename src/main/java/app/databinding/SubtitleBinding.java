/*
 * Binds a two-line text layout with no variables, exposing its heading and label text views
 * through BaseTextBinding2. A single dirty bit marks a pending rebind, and executeBindings clears
 * it without writing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

public class SubtitleBinding extends BaseTextBinding2 {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.labelText_text, 1);
        sViewsWithIds.put(R.id.heading_text, 2);
    }
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public SubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The heading view in slot 2 becomes titleText and the label view in slot 1 becomes
        // subtitleText, crossing the slot order.
        super(bindingComponent, root, 0, (LPFontTextView) bindings[2], (LPFontTextView) bindings[1]);
        // Slot 0 is the root ConstraintLayout, kept here because the parent holds no reference to
        // it.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any variable id is accepted; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass.
            this.mDirtyFlags = 0;
        }
    }
}
