/*
 * Maps the one-time code layout into the parent binding class, with two included header bindings
 * that it keeps in step. Both headers are registered as contained in the constructor, then
 * invalidateAll marks this binding and each header dirty. hasPendingBindings reports true if any
 * of the three is dirty, and executeBindings clears this binding's flag and then flushes toolbar
 * and bottomBinding in that order. No view is set from data here.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_verify_phone: the header included twice under the root (slot 1 on top, slot
 * 2 at the bottom), the one-time code fields, the message and the resend views. No variables.
 */
public class VerifyPhoneBinding extends app.databinding.OtpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // Index 0 places both includes directly under the root. The same layout name given twice
    // yields two separate bindings, in slots 1 and 2.
    sIncludes.setIncludes(0
        , new String[] {"layout_towngas_header", "layout_towngas_header"}
        , new int[] {1, 2}
        , new int[] {com.lanritro.loyalty.R.layout.layout_towngas_header, com.lanritro.loyalty.R.layout.layout_towngas_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit1, 3);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit2, 4);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit3, 5);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit4, 6);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit5, 7);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit6, 8);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeLayout, 9);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.messageText, 10);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.resendButton, 11);
    // Slots 3 to 8 are the six code digit fields, and slots 9 to 12 are the code row, the message
    // and the two resend views. With the root and the two headers, that makes 13.
    sViewsWithIds.put(com.lanritro.loyalty.R.id.resendText, 12);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1;

  public VerifyPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private VerifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed first and slot 1 last, following the parent constructor's parameter order
    // rather than slot order.
    super(bindingComponent, root, 0
        , (app.databinding.RewardItemBinding) bindings[2]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[3]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[4]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[5]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[6]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[7]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[10]
        , (com.lanritro.loyalty.base.LPFontButton) bindings[11]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[12]
        , (app.databinding.RewardItemBinding) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Registering both headers routes their rebind requests through this binding.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.bottomBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough, since nothing is bound from a variable. The value is replaced, not
      // ORed.
      mDirtyFlags = 0x1L;
    }
    toolbar.invalidateAll();
    bottomBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Each header is asked only if the checks before it found nothing pending.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (bottomBinding.hasPendingBindings()) {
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
    // Running both headers here completes the whole screen in one pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(bottomBinding);
  }
}
