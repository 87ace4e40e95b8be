/*
 * Concrete toolbar binding. The public constructor maps a five-slot array and the private one
 * casts each slot for the superclass. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * The Toolbar itself is the root, slot 0, so no separate root field is kept. Nothing is bound, so
 * executeBindings() only clears flags.
 */
public class ToolbarTextBinding extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots as the constructor casts them: 1 back button, 2 subtitle, 3 title, 4 menu button.
    sViewsWithIds.put(2131297177, 1);
    sViewsWithIds.put(2131296785, 2);
    sViewsWithIds.put(2131297172, 3);
    sViewsWithIds.put(2131297178, 4);
  }

  /**
   * All bits set until the constructor's invalidateAll() call leaves only bit 1.
   */
  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }


  public ToolbarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ToolbarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields. Slot 0, the root, is passed as the toolbar itself.
    super(bindingComponent, root, 0
        , (LPFontTextView) bindings[2]
        , (LPFontTextView) bindings[3]
        , (Toolbar) bindings[0]
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[4]
        );
    // The toolbar is the root, so its tag is the one cleared before setRootTag(root).
    this.toolbar.setTag(null);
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
    boolean variableSet = true;
      // Every id is reported as set without storing a value.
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
