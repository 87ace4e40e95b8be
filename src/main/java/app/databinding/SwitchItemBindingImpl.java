/*
 * Maps a switch row layout to its binding fields and binds no data. With no variables and no
 * watched objects, a bind only clears the dirty bit that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public class SwitchItemBindingImpl extends SwitchItemBinding2  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six views are found by id into slots 1 to 6; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297167, 1);
    sViewsWithIds.put(2131297110, 2);
    sViewsWithIds.put(2131296327, 3);
    sViewsWithIds.put(2131296703, 4);
    sViewsWithIds.put(2131297117, 5);
    sViewsWithIds.put(2131296661, 6);
  }
  /**
   * Starts as all ones, then the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public SwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // contentLayout gets slot 0, the root view, while rootLayout comes from slot 3, a child found
    // by id; the other fields come from slots 1, 2, 4, 5 and 6.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (LPFontTextView) bindings[6]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (LPFontTextView) bindings[2]
        , (SwitchCompat) bindings[5]
        , (LPFontTextView) bindings[1]
        );
    // Only the root carries a binding tag to clear; the other views were found by id.
    this.contentLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole bind; hasPendingBindings then returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
