/*
 * Concrete binding for a ConstraintLayout root with three ImageViews, two LPFontTextViews and a
 * RecyclerView. The public constructor maps a seven-slot array, and the private one casts slots 1
 * to 6 for the superclass and keeps slot 0 as rootLayout. The dirty-flag methods coordinate
 * through mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Six views plus a root layout, with no bound expressions. executeBindings() only clears the dirty flags.
 */
public class RecyclerListBinding extends ListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots as the constructor casts them: 1 and 2 are images, 3 is text, 4 the recycler, 5 text
    // and 6 an image.
    sViewsWithIds.put(2131296362, 1);
    sViewsWithIds.put(2131296739, 2);
    sViewsWithIds.put(2131296778, 3);
    sViewsWithIds.put(2131296979, 4);
    sViewsWithIds.put(2131297242, 5);
    sViewsWithIds.put(2131297074, 6);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set. The constructor's invalidateAll() narrows it to 1, and
   * executeBindings() clears it to zero.
   */
  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }


  public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 is passed before slot 5, so the argument order follows the superclass parameters
    // rather than the slot numbers.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LPFontTextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[6]
        , (LPFontTextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      // Accepts every id as set.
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
