package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Root plus one ImageView. Nothing is bound, so p() only clears the dirty flags and F() reports no
 * change.
 */
public class ImageBannerBinding extends ImageBannerBaseBinding {
  private static final ViewDataBinding.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296706, 1);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Every bit is set at first, so z() answers true until B() narrows the flags to bit 1.
   */
  private long mDirtyFlags = -1;

  @Override
  public void B() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    J();
  }


  public ImageBannerBinding(androidx.databinding.e_2 bindingComponent, View root) {
      // 2 covers slot 0, the root layout, and slot 1, the image read below.
      this(bindingComponent, root, E(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ImageBannerBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    L(root);
    B();
  }

  @Override
  public boolean z() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean M(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean F(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void p() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
