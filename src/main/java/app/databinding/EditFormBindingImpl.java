/*
 * Concrete edit form binding. Its constructor walks the inflated root with mapBindings, which uses
 * sViewsWithIds to place each view that has an id into a ten-slot array, then passes the slots to
 * the parent in parameter order. The layout binds no variables, so the dirty flag only tracks the
 * initial pass: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public class EditFormBindingImpl extends EditFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view resource ids to slots 1 to 9 of the bindings array; slot 0 is not listed and holds
    // the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297167, 1);
    sViewsWithIds.put(2131296906, 2);
    sViewsWithIds.put(2131296590, 3);
    sViewsWithIds.put(2131296477, 4);
    sViewsWithIds.put(2131296476, 5);
    sViewsWithIds.put(2131296545, 6);
    sViewsWithIds.put(2131296928, 7);
    sViewsWithIds.put(2131297229, 8);
    sViewsWithIds.put(2131297242, 9);
  }

  public EditFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private EditFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order. For example, slot 0 (the root constraint layout)
    // becomes secondLayout, slot 5 becomes labelText and slot 4 becomes spinner.
    super(bindingComponent, root, 0
        , (LPFontTextView) bindings[5]
        , (Spinner) bindings[4]
        , (View) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (LPFontTextView) bindings[2]
        , (LPFontEditText) bindings[7]
        , (LPFontTextView) bindings[1]
        , (ImageView) bindings[8]
        , (LPFontTextView) bindings[9]
        );
    // Clears the plain view tag the root carries from the layout, before setRootTag attaches this
    // binding to it.
    this.secondLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 only marks that a first bind is due; there are no variable bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until executeBindings runs, because the constructor calls
        // invalidateAll.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
