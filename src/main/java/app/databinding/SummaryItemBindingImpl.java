/*
 * Maps the summary row's views into slots and stores them, but binds no data. It declares no
 * variables or observers, so every rebind just clears the single invalidate-all bit. Callers set
 * the icon and texts directly through the public view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryItemBindingImpl extends SummaryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIndex;

    static {
        includes = null;
        // Slot 0 is the root; these ids fill slots 1 to 4, which the constructor casts to
        // valueText, icon, titleText and dividerView.
        viewsIndex = new SparseIntArray();
        viewsIndex.put(2131297172, 1);
        viewsIndex.put(2131296703, 2);
        viewsIndex.put(2131296895, 3);
        viewsIndex.put(2131296536, 4);
    }

    /**
     * Inside the constructor, the View parameter named root shadows this field, so setRootTag
     * receives the parameter, while this.root is the field.
     */
    @NonNull
    private final ConstraintLayout root;

    private long dirtyFlags = -1L;

    public SummaryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsIndex));
    }

    private SummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.lanritro.loyalty.base.LPFontTextView) bindings[3]
                , (com.lanritro.loyalty.base.LPFontTextView) bindings[1]
                );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId even though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): invalidate all
// flag mapping end
