/*
 * Connects the stamp section layout, whose one labelled view is the stamp list, to a
 * TreasureHuntViewModel. setViewModel stores the model, sets a dirty bit under the lock, notifies
 * listeners of id 154 and requests a rebind. executeBindings then clears all the bits.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_detail_stamp_section, the treasure hunt stamps of the campaign detail screen,
 * and its view model.
 */
public class StampSectionBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Two slots: the root at 0 and the stamp list at 1.
    sViewsWithIds.put(com.lanritro.loyalty.R.id.stampList, 1);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stampList;
  @Nullable
  private app.campaign.TreasureHuntViewModel mViewModel;

  /**
   * 0x1 marks a new view model and 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1;

  public StampSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private StampSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.stampList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the flags rather than ORing them, so a pending view-model bit is folded into
      // the full invalidation.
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
    if (154 == variableId) {
      // Null is stored as is, but a non-null object of another type throws ClassCastException.
      setViewModel((app.campaign.TreasureHuntViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable app.campaign.TreasureHuntViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // From 0x2 after construction this makes 0x3, and either bit keeps hasPendingBindings true.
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
      // Clears both bits together. The list itself is not touched here.
      mDirtyFlags = 0;
    }
  }
}
