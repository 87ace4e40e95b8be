package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Recyclers around an included error layout. p() has no expressions of its own beyond handing
 * errorBinding to r().
 */
public class ErrorServerBinding extends UltimateRecyclerBinding {
  private static final ViewDataBinding.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include fills slot 1 next to the root in slot 0, so id-mapped slots start at 2.
    sIncludes = new ViewDataBinding.i_2(5);
    sIncludes.a(0, new String[]{"fragment_error_server"}, new int[]{1}, new int[]{2131492935});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296725, 2);
    sViewsWithIds.put(2131297216, 3);
    sViewsWithIds.put(2131297215, 4);
  }

  private long mDirtyFlags = -1;

  @Override
  public void B() {
    synchronized(this) {
        // Initial bit is 0x2. Bit 0x1 is set when the include reports field 0 through F().
        mDirtyFlags = 0x2L;
    }
    // The include is reset together with this binding, and z() also asks it, so its pending work
    // counts here.
    errorBinding.B();

    J();
  }

  @Override
  public boolean z() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (errorBinding.z()) {
            return true;
    }
    return false;
  }

  public ErrorServerBinding(androidx.databinding.e_2 bindingComponent, View root) {
      this(bindingComponent, root, E(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ErrorServerBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 makes errorBinding local field 0. Slot 4 goes to middle and slot 3 to
    // bottom, not in numeric order.
    super(bindingComponent, root, 1
        , (UltimateRecyclerView) bindings[2]
        , (BaseActionBinding) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (UltimateRecyclerView) bindings[4]
        , (UltimateRecyclerView) bindings[3]
        );
    K(this.errorBinding);
    this.rootLayout.setTag(null);
    L(root);
    B();
  }
  @Override
  public boolean M(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean F(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onErrorBinding((BaseActionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onErrorBinding(BaseActionBinding errorBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void p() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.r(errorBinding);
  }
}
