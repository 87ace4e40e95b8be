/*
 * Concrete scanner binding with a RelativeLayout root. The public constructor maps ten slots, and
 * the private one casts slots 1 to 9 into the superclass's scanner fields and keeps slot 0 as
 * rootLayout. The dirty-flag methods coordinate only through mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Scanner layout rooted in a RelativeLayout. With no bound expressions, executeBindings() only clears flags and
 * onFieldChange() reports no change.
 */
public class ScannerRelativeBinding extends ScannerLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots as the constructor casts them: 1 reader, 2 logo, 3 footer, 4 caption, 5 hint, 6
   * container, 7 title, 8 divider, 9 gallery button.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296963, 1);
    sViewsWithIds.put(2131296434, 2);
    sViewsWithIds.put(2131297167, 3);
    sViewsWithIds.put(2131296823, 4);
    sViewsWithIds.put(2131297023, 5);
    sViewsWithIds.put(2131296770, 6);
    sViewsWithIds.put(2131296395, 7);
    sViewsWithIds.put(2131296793, 8);
    // The gallery button id comes from the app's R class rather than a literal, but it maps to
    // slot 9 the same way.
    sViewsWithIds.put(com.lanritro.loyalty.R.id.galleryButton, 9);
  }

  /**
   * Kept here because the superclass has no root field; its tag is cleared in the constructor.
   */
  private final RelativeLayout rootLayout;
  /**
   * All bits set until the constructor's invalidateAll() call leaves only bit 1, so hasPendingBindings() is true meanwhile.
   */
  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    // Narrows the flags to bit 1 and requests a rebind, which executeBindings() answers by
    // clearing them.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }


  public ScannerRelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 10 covers slots 0 through 9.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ScannerRelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields. Arguments follow the superclass parameter order: title, logo, container,
    // divider, caption, reader, hint, footer, gallery. The slot numbers are therefore out of
    // sequence.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[6]
        , (View) bindings[8]
        , (LPFontTextView) bindings[4]
        , (QRCodeReaderView) bindings[1]
        , (LPFontTextView) bindings[5]
        , (LPFontTextView) bindings[3]
        , (ImageView) bindings[9]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag(root) records this binding on it.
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
      // Any id is reported as set, though no variable is stored.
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
