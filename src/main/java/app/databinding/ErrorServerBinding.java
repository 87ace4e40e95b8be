/*
 * Binds a layout whose ConstraintLayout root holds three recycler views and an included error
 * layout. The included layout's child binding is local field 0, so a field 0 change it reports
 * marks bit 0x1 and asks for a rebind. invalidateAll, hasPendingBindings and executeBindings each
 * forward to that child as well, which keeps the parent and the child in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Recyclers around an included error layout. executeBindings() has no expressions of its own beyond handing
 * errorBinding to executeBindingsOn().
 */
public class ErrorServerBinding extends UltimateRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 the root, 1 the include, 2 to 4 the recyclers.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Declares the include inside slot 0 and puts its child binding in slot 1, inflated from the
    // layout resource given last.
    sIncludes.setIncludes(0, new String[]{"fragment_error_server"}, new int[]{1}, new int[]{2131492935});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296725, 2);
    sViewsWithIds.put(2131297216, 3);
    sViewsWithIds.put(2131297215, 4);
  }

  private long mDirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Initial bit is 0x2. Bit 0x1 is set when the include reports field 0 through onFieldChange().
        mDirtyFlags = 0x2L;
    }
    // The include is reset together with this binding, and hasPendingBindings() also asks it, so its pending work
    // counts here.
    errorBinding.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (errorBinding.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  public ErrorServerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ErrorServerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the child binding. Slot 2 becomes the top recycler, 4 the middle and 3 the
    // bottom.
    super(bindingComponent, root, 1
        , (UltimateRecyclerView) bindings[2]
        , (BaseActionBinding) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (UltimateRecyclerView) bindings[4]
        , (UltimateRecyclerView) bindings[3]
        );
    // Links the child to this binding, so a rebind the child requests is routed through this one.
    setContainedBinding(this.errorBinding);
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
            return onErrorBinding((BaseActionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onErrorBinding(BaseActionBinding errorBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Only field 0 marks bit 0x1 and returns true; any other field id returns false.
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
    // Runs the child's pending bindings after this binding's own flags are cleared.
    ViewDataBinding.executeBindingsOn(errorBinding);
  }
}
