/*
 * Binds a tabbed screen layout that has no variables of its own and includes a nested error-server
 * binding. Its work is keeping that nested binding in step: invalidateAll and hasPendingBindings
 * pass through to it, and executeBindings clears its own bits and then runs the nested binding's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.membertopbar.MemberTopBar;

public class TabsFragmentBinding extends MainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots. The fragment_error_server layout is included at slot 1 inside the root at slot
    // 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[]{"fragment_error_server"},
        new int[]{1},
        new int[]{R.layout.fragment_error_server});
    // Views with ids and no expressions occupy slots 2 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigation, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(R.id.tab_bar, 5);
    sViewsWithIds.put(R.id.cart_icon, 6);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TabsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TabsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (MemberTopBar) bindings[2]
        , (BaseActionBinding) bindings[1]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[5]
        , (TabLayout) bindings[3]
        , (ViewPager) bindings[4]
        );
    // Marks navigation as contained in this binding; executeBindings then drives its pending work
    // through executeBindingsOn.
    setContainedBinding(this.navigation);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 here and invalidates the nested binding too, so both redo their bindings on
      // the next pass.
      mDirtyFlags = 2;
    }
    navigation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the nested binding counts as pending here.
    if (navigation.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and value without storing anything.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeErrorState((BaseActionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorState(BaseActionBinding ErrorState, int fieldId) {
    // Only a whole-object change (id 0) in observed slot 0 sets bit 0x1. Other ids return false.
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
      // The bits are cleared without being read, because no views of this binding take values.
      mDirtyFlags = 0;
    }
    executeBindingsOn(navigation);
  }
}
