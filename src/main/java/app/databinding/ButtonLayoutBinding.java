/*
 * Concrete binding for a ConstraintLayout root holding one button. The public constructor maps the
 * view tree into a two-slot array, and the private one passes slot 1 to the superclass and keeps
 * slot 0 as rootLayout. The dirty-flag methods share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

/**
 * Root plus one button. Nothing is bound, so executeBindings() only clears flags and onFieldChange() ignores changes.
 */
public class ButtonLayoutBinding extends ButtonBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with this id goes into slot 1, the button.
    sViewsWithIds.put(2131296862, 1);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Every bit set at first, so hasPendingBindings() stays true until invalidateAll() narrows the flags to bit 1.
   */
  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }


  public ButtonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ButtonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing is observed.
    super(bindingComponent, root, 0
        , (LPFontButton) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag(root) records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves only bit 1 set and requests the first rebind.
    invalidateAll();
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
    // Any id is reported as set, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
