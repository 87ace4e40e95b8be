/*
 * Maps the phone verification layout, including one header binding, into the parent binding class
 * and keeps the header in step: invalidation, pending checks and rebinds all pass through to it.
 * The constructor registers the header as contained before the first invalidateAll, so the
 * header's rebind requests go through this binding.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_verify_biometric_account: the shared header included in slot 1, the phone
 * number text and the form list. No variables.
 */
public class VerifyBiometricAccountBinding extends app.databinding.FragmentPhoneVerificationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Index 0 makes the root the parent of the include, which takes slot 1. The two ids take slots
    // 2 and 3, giving four slots with the root.
    sIncludes.setIncludes(0
        , new String[] {"layout_towngas_header"}
        , new int[] {1}
        , new int[] {com.lanritro.loyalty.R.layout.layout_towngas_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.phoneText, 2);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.recyclerView, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1;

  public VerifyBiometricAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private VerifyBiometricAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts go in the parent constructor's parameter order: the included binding first, then
    // the phone text and the list.
    super(bindingComponent, root, 0
        , (app.databinding.RewardItemBinding) bindings[1]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[2]
        , (com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the header here means one call refreshes both bindings.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Only reached when this binding is clean, and the header's own pending work still counts.
    if (headerBinding.hasPendingBindings()) {
      return true;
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
    // Flushes the header in the same pass rather than waiting for its own scheduled rebind.
    executeBindingsOn(headerBinding);
  }
}
