/*
 * Binds a ConstraintLayout that holds a button and a Lottie animation view, with no variables or
 * observed fields. It finds the views, keeps the root in a private field and requests one rebind.
 * That rebind only clears the dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.base.LPFontButton;

public class LottieButtonLayoutBinding extends LottieButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 (the button) and slot 2 (the animation view) are found by id; the superclass
        // takes them in the reverse order.
        sViewsWithIds.put(2131296776, 1);
        sViewsWithIds.put(2131296773, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout constraintLayout;

    public LottieButtonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LottieButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[2]
            , (LPFontButton) bindings[1]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id reports success, and nothing is stored.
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
