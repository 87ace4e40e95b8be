package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound expressions: p() only clears the dirty flags, and F() ignores every
 * change.
 */
public class ImageFrameBinding extends ContentBaseBinding {
  private static final ViewDataBinding.i_2 sIncludes = null;

  /**
   * Maps view ids to slots of the bindings array. Slot 0, the root, is not listed.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296372, 1);
    sViewsWithIds.put(2131296648, 2);
  }

  /**
   * Starts with every bit set, so z() reports pending work until the constructor's B() call leaves
   * only bit 1.
   */
  private long mDirtyFlags = -1;

  @Override
  public void B() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    J();
  }


  public ImageFrameBinding(androidx.databinding.e_2 bindingComponent, View root) {
      // 3 matches the slots the private constructor reads, 0 through 2. Keep the two in step when
      // adding a view.
      this(bindingComponent, root, E(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageFrameBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.container.setTag(null);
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
