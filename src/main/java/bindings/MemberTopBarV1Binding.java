/*
 * Binds a top bar layout with no variables: the eleven views with ids are mapped into slots 1 to
 * 11, handed to app.databinding.ToolbarHeaderBinding in slot order, and the binding afterwards
 * only tracks a dirty flag that its rebind clears.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of member_top_bar_v1, the member top bar (MemberTopBar). No variables.
 */
public class MemberTopBarV1Binding extends app.databinding.ToolbarHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow this order and must line up with the casts in the constructor; slot 0 is
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.backButton, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.logoView, 2);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.headerLayout, 3);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.avatarView, 4);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.titleView, 5);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.menuView, 6);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.toolbar, 7);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.subtitleView, 8);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.actionLayout, 9);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.actionView, 10);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.actionTextView, 11);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1;

  public MemberTopBarV1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private MemberTopBarV1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast names the view class in the layout; a change of type there makes construction
    // throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[11]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the layout tag the root was matched by, so setRootTag can store this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag and stands for a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flag is all the pass does; no view is written here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
