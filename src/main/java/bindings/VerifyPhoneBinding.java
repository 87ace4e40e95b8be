package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_verify_phone: the one-time code fields, the message and the resend views.
 * No variables.
 */
public class VerifyPhoneBinding extends app.databinding.OtpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit1, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit2, 2);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit3, 3);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit4, 4);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit5, 5);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeDigit6, 6);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.codeLayout, 7);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.messageText, 8);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.resendButton, 9);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.resendText, 10);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1;

  public VerifyPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private VerifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[1]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[2]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[3]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[4]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[5]
        , (com.lanritro.loyalty.base.LPFontEditText) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[8]
        , (com.lanritro.loyalty.base.LPFontButton) bindings[9]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[10]);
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
