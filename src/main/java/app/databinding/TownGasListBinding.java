package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPFontTextView;

/**
 * List with an included header. executeBindings() has no expressions of its own beyond handing headerBinding to
 * executeBindingsOn().
 */
public class TownGasListBinding extends UltimateListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include fills slot 1 and the root is slot 0, so id-mapped slots start at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_towngas_header"}, new int[]{1}, new int[]{2131493035});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297156, 2);
    sViewsWithIds.put(2131296824, 3);
    sViewsWithIds.put(2131296979, 4);
  }

  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Initial bit is 0x2. Bit 0x1 is kept for header changes reported through onFieldChange().
        mDirtyFlags = 0x2L;
    }
    // The include is reset along with this binding, and hasPendingBindings() checks it as well, so pending header
    // work counts as pending here.
    headerBinding.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  public TownGasListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TownGasListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1: the header is local field 0, matched by onFieldChange() case 0. Slot 3 is the title
    // and slot 2 the footer.
    super(bindingComponent, root, 1
        , (RewardItemBinding) bindings[1]
        , (RelativeLayout) bindings[0]
        , (LPFontTextView) bindings[3]
        , (UltimateRecyclerView) bindings[4]
        , (LPFontTextView) bindings[2]
        );
    setContainedBinding(this.headerBinding);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(headerBinding);
  }
}
