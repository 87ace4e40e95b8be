/*
 * Maps the QR code layout's five labelled views into the parent binding class and otherwise only
 * tracks a dirty flag. setVariable refuses every id, and executeBindings just clears the flag set
 * by invalidateAll.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_detail_qr_code, the QR code bar of the campaign detail slides. No variables.
 */
public class QrCodeBinding extends app.databinding.QrCodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lanritro.loyalty.R.id.toolbarAction, 1);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.qrCodePanel, 2);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.qrCodeImage, 3);
    sViewsWithIds.put(com.lanritro.loyalty.R.id.qrCodeText, 4);
    // With the root at slot 0, these five ids give the six slots mapBindings is asked for.
    sViewsWithIds.put(com.lanritro.loyalty.R.id.copyButton, 5);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1;

  public QrCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 5 pass in id order to the parent constructor. The trailing 0 means no observable
    // fields are tracked, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.lanritro.loyalty.base.LPFontTextView) bindings[4]
        , (com.lanritro.loyalty.base.LPFontButton) bindings[5]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough with no variables, and the -1 from the field initializer is
      // replaced here.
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
    // Every id is refused, so setting any variable through the generic API reports false.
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
