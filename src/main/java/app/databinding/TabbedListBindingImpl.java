/*
 * Concrete tabbed list binding that also drives its included error layout. mapBindings fills seven
 * slots, putting the include's binding in slot 1 and the views with ids in slots 2 to 6.
 * invalidateAll, hasPendingBindings and executeBindings each also act on errorInclude, so the
 * included layout binds in step with this one. Bit 0x2 marks the initial bind, and bit 0x1 marks a
 * whole-object change reported by the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPFontTextView;

public class TabbedListBindingImpl extends TabbedListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits in the root (slot 0), and its binding lands in slot 1.
    sIncludes.setIncludes(0, new String[] {"fragment_error_server"}, new int[] {1}, new int[] {2131492935});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297118, 2);
    sViewsWithIds.put(2131297204, 3);
    sViewsWithIds.put(2131297217, 4);
    sViewsWithIds.put(2131297216, 5);
    sViewsWithIds.put(2131297215, 6);
  }

  public TabbedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TabbedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The lists map in reverse: slot 6 becomes firstList, slot 5 secondList and slot 4 thirdList.
    super(bindingComponent, root, 1
        , (BaseActionBinding) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TabLayout) bindings[2]
        , (LPFontTextView) bindings[3]
        , (UltimateRecyclerView) bindings[6]
        , (UltimateRecyclerView) bindings[5]
        , (UltimateRecyclerView) bindings[4]
        );
    // Routes the include's rebind requests through this binding; this is done before invalidateAll
    // calls errorInclude.invalidateAll.
    setContainedBinding(this.errorInclude);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, so its first pass happens together with this one.
    errorInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include alone keeps this binding reporting pending.
    if (errorInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeError((BaseActionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeError(BaseActionBinding Error, int fieldId) {
    // Only fieldId 0, a change to the whole include, sets 0x1; other ids return false and request
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Executes the include's pending bindings right away instead of leaving them to a separate
    // scheduled pass.
    executeBindingsOn(errorInclude);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
