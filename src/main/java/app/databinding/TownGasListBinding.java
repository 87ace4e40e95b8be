package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPFontTextView;

/**
 * List with an included header. p() has no expressions of its own beyond handing headerBinding to
 * r().
 */
public class TownGasListBinding extends UltimateListBinding {
  private static final ViewDataBinding.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include fills slot 1 and the root is slot 0, so id-mapped slots start at 2.
    sIncludes = new ViewDataBinding.i_2(5);
    sIncludes.a(0, new String[]{"layout_towngas_header"}, new int[]{1}, new int[]{2131493035});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297156, 2);
    sViewsWithIds.put(2131296824, 3);
    sViewsWithIds.put(2131296979, 4);
  }

  private long mDirtyFlags = -1;

  @Override
  public void B() {
    synchronized(this) {
        // Initial bit is 0x2. Bit 0x1 is kept for header changes reported through F().
        mDirtyFlags = 0x2L;
    }
    // The include is reset along with this binding, and z() checks it as well, so pending header
    // work counts as pending here.
    headerBinding.B();

    J();
  }

  @Override
  public boolean z() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.z()) {
            return true;
    }
    return false;
  }

  public TownGasListBinding(androidx.databinding.e_2 bindingComponent, View root) {
      this(bindingComponent, root, E(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TownGasListBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1: the header is local field 0, matched by F() case 0. Slot 3 is the title
    // and slot 2 the footer.
    super(bindingComponent, root, 1
        , (RewardItemBinding) bindings[1]
        , (RelativeLayout) bindings[0]
        , (LPFontTextView) bindings[3]
        , (UltimateRecyclerView) bindings[4]
        , (LPFontTextView) bindings[2]
        );
    K(this.headerBinding);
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
            return onHeaderBinding((RewardItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderBinding(RewardItemBinding headerBinding, int fieldId) {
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
    ViewDataBinding.r(headerBinding);
  }
}
