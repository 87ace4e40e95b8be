package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

/**
 * Root plus one button. Nothing is bound, so p() only clears flags and F() ignores changes.
 */
public class ButtonLayoutBinding extends ButtonBinding3 {
  private static final ViewDataBinding.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296862, 1);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Every bit set at first, so z() stays true until B() narrows the flags to bit 1.
   */
  private long mDirtyFlags = -1;

  @Override
  public void B() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    J();
  }


  public ButtonLayoutBinding(androidx.databinding.e_2 bindingComponent, View root) {
      // 2 covers the root in slot 0 and the button in slot 1.
      this(bindingComponent, root, E(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ButtonLayoutBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LPFontButton) bindings[1]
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
