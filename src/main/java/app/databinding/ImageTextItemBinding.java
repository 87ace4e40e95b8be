/*
 * Binds an item layout with two images and two text views inside a ConstraintLayout, and applies
 * no variables. It locates the five views and requests one rebind, which then only clears the
 * dirty flag. The views therefore keep whatever the layout or calling code sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public class ImageTextItemBinding extends ImageTextItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a view id to its slot: slots 1 to 4 are found by id, and slot 0 is the
        // root.
        sViewsWithIds.put(2131296697, 1);
        sViewsWithIds.put(2131297167, 2);
        sViewsWithIds.put(2131297110, 3);
        sViewsWithIds.put(2131296703, 4);
    }
    private long mDirtyFlags = -1L;

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots, 0 to 4, from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: slots 1 and 4 are
        // the images, and slots 3 and 2 are the text views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LPFontTextView) bindings[3]
            , (LPFontTextView) bindings[2]
            );
        // Clears contentLayout's tag before setRootTag attaches this binding to the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, and every id reports success.
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
