/*
 * Binds a login form layout rooted in a ConstraintLayout. The constructor maps seven views and
 * passes them to the superclass in that constructor's order: an edit text, a LinearLayout, the
 * root, three text views and an image view. No variables or observed fields are declared, so
 * invalidateAll only sets one dirty bit and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LoginFormBinding extends BaseLoginFormBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six ids fill slots 1 to 6, which leaves slot 0 for the root; the constructor passes the
        // root as container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297167, 1);
        sViewsWithIds.put(2131296906, 2);
        sViewsWithIds.put(2131296590, 3);
        sViewsWithIds.put(2131296577, 4);
        sViewsWithIds.put(2131297229, 5);
        sViewsWithIds.put(2131297244, 6);
    }

    public LoginFormBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order rather than slot order: 4, 3, 0, 2, 1, 5, 6. Each cast
        // must match the view's real type.
        super(bindingComponent, root, 0
            , (com.lanritro.loyalty.base.LPFontEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[2]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[6]
            );
        // Only the root's tag is cleared here, and setRootTag then stores this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings consistent with an invalidateAll
        // running on another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
