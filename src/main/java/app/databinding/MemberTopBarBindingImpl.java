/*
 * Concrete binding that also drives an included error layout. The static tables tell mapBindings
 * to put the include's binding in slot 1 and the views with ids in slots 2 and 3. invalidateAll
 * and hasPendingBindings reach into the included binding too. executeBindings clears its own
 * flags, then runs the include's pending work. Bit 0x2 marks the initial bind; bit 0x1 is set when
 * the include reports a whole-object change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.membertopbar.MemberTopBar;

public class MemberTopBarBindingImpl extends MemberTopBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized to the four-slot bindings array used by mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 0, the root, contains an include of the layout named fragment_error_server, whose
    // binding is placed in slot 1.
    sIncludes.setIncludes(0, new String[] {"fragment_error_server"}, new int[] {1}, new int[] {2131492935});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296821, 2);
    sViewsWithIds.put(2131296979, 3);
  }

  public MemberTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MemberTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed, and slot 1 becomes errorInclude.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (MemberTopBar) bindings[2]
        , (BaseActionBinding) bindings[1]
        , (UltimateRecyclerView) bindings[3]
        );
    this.root.setTag(null);
    // Routes the include's rebind requests through this binding; this is done before invalidateAll
    // below calls into errorInclude.
    setContainedBinding(this.errorInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the include as well makes the first pass rebind both layouts.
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
    // Pending work in the include alone is enough for this binding to report pending.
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
    // fieldId 0 means the whole included binding changed. Any other id returns false and marks
    // nothing dirty.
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
    // Executes the include's pending bindings right away, as part of this pass.
    executeBindingsOn(errorInclude);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
