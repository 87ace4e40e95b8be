/*
 * Concrete home pager binding. mapBindings fills an eleven-slot array from the root: sViewsWithIds
 * places the ten views that have ids in slots 1 to 10, and slot 0 holds the root constraint
 * layout. The root is kept in a private field because the parent has none for it. With no
 * variables, the single dirty bit only records the pending first bind; invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

public class HomePagerBindingImpl extends HomePagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view resource id to its slot; changing the layout requires these slots to
    // stay aligned with the casts in the constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296372, 1);
    sViewsWithIds.put(2131296363, 2);
    sViewsWithIds.put(2131296761, 3);
    sViewsWithIds.put(2131297172, 4);
    sViewsWithIds.put(2131296824, 5);
    sViewsWithIds.put(2131296771, 6);
    sViewsWithIds.put(2131296900, 7);
    sViewsWithIds.put(2131296404, 8);
    sViewsWithIds.put(2131296755, 9);
    sViewsWithIds.put(2131297006, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public HomePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private HomePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are remapped by type. For example, slot 2 becomes viewPager, slot 1 imageView, and
    // slots 8, 9, 7 and 10 become first to fourth button.
    super(bindingComponent, root, 0
        , (ViewPager) bindings[2]
        , (ImageView) bindings[1]
        , (LPFontButton) bindings[8]
        , (LPFontButton) bindings[9]
        , (LPFontTextView) bindings[3]
        , (LinearLayout) bindings[6]
        , (LPFontTextView) bindings[5]
        , (LPFontButton) bindings[7]
        , (LPFontButton) bindings[10]
        , (LPFontTextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the plain tag left on the root by the layout, so only the binding tag set next
    // remains.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 marks the first bind; requestRebind schedules executeBindings for a later frame
        // rather than running it at once.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to copy into views, clearing the flag is the whole bind; hasPendingBindings
    // then reports false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
