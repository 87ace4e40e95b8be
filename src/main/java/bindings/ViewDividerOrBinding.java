/*
 * Wraps an inflated view_divider_or layout. mapBindings finds the root and the three views listed
 * in the static id table. The private constructor hands those three views to the superclass and
 * keeps the root itself. The layout has no variables or observed fields, so setVariable and
 * onFieldChange refuse every call and executeBindings only clears the dirty flag. One rebind is
 * still scheduled: the constructor calls invalidateAll, which sets the flag and calls
 * requestRebind, and hasPendingBindings reports true until executeBindings runs.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_divider_or, a divider with a word between two lines. No variables.
 */
public class ViewDividerOrBinding extends app.databinding.DividerRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // take slots 1 to 3, which are the indexes the constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.topDivider, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.titleText, 2);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.bottomDivider, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1;

  public ViewDividerOrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the array size: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewDividerOrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[2]
        , (android.view.View) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
