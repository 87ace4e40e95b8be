/*
 * Connects the inflated pick-up layout to a CouponPickUpViewModel. The constructor maps the views,
 * then invalidateAll marks everything dirty and requests a rebind. setViewModel stores the model,
 * sets a dirty bit and requests another rebind, and executeBindings later clears the bits under
 * the same lock.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_detail_pick_up_info, the pick-up label and text of a coupon, and its view model.
 */
public class PickUpInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.pickUpLabel, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.pickUpText, 2);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView pickUpLabel;
  @NonNull
  public final com.lanritro.loyalty.base.LPFontTextView pickUpText;
  @Nullable
  private app.campaign.CouponPickUpViewModel mViewModel;

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation. The constructor's invalidateAll
   * replaces the initial -1 with 0x2.
   */
  private long mDirtyFlags = -1;

  public PickUpInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 and the two ids mapped above at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PickUpInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.pickUpLabel = (com.lanritro.loyalty.base.LPFontTextView) bindings[1];
    this.pickUpText = (com.lanritro.loyalty.base.LPFontTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Only id 154 is accepted. A non-null object of another type throws ClassCastException at the
    // cast.
    if (154 == variableId) {
      setViewModel((app.campaign.CouponPickUpViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable app.campaign.CouponPickUpViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR keeps a pending invalidation: from 0x2 after construction this gives 0x3 until
      // executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears every bit, so hasPendingBindings returns false until a setter or invalidateAll runs
      // again.
      mDirtyFlags = 0;
    }
  }
}
