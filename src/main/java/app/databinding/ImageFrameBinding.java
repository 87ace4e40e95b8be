/*
 * Concrete binding whose ConstraintLayout root holds an ImageView and a FrameLayout. The public
 * constructor maps three slots and the private one passes all three to the superclass. The
 * dirty-flag methods share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound expressions: executeBindings() only clears the dirty flags, and onFieldChange() ignores every
 * change.
 */
public class ImageFrameBinding extends ContentBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 is cast to the ImageView, and slot 2, on the next line, to the FrameLayout.
    sViewsWithIds.put(2131296372, 1);
    sViewsWithIds.put(2131296648, 2);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call leaves
   * only bit 1.
   */
  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }


  public ImageFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Three slots: the root plus the two id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is handed to the superclass too, so no root field is kept here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Narrows the flags to bit 1 and requests the first rebind.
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
      // Returns true for every id without storing anything.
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
