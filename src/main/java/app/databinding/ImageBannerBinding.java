/*
 * Concrete binding for a ConstraintLayout root holding one ImageView. The public constructor maps
 * the view tree into a two-slot array, and the private one hands slot 1 to the superclass and
 * keeps slot 0 as rootLayout. The dirty-flag methods share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Root plus one ImageView. Nothing is bound, so executeBindings() only clears the dirty flags and onFieldChange() reports no
 * change.
 */
public class ImageBannerBinding extends ThumbnailBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with this id lands in slot 1, the ImageView passed to the superclass.
    sViewsWithIds.put(2131296706, 1);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Every bit is set at first, so hasPendingBindings() answers true until invalidateAll() narrows the flags to bit 1.
   */
  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }


  public ImageBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ImageBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, as nothing is observed.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1 and requests a rebind, so the first executeBindings() pass clears it
    // to zero.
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
    boolean variableSet = true;
      // Every id is reported as set, though nothing is stored.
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
