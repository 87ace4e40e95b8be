/*
 * Maps a layout whose root is a ListView and binds no data. With no variables and no watched
 * objects, a bind only clears the single dirty bit that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListContentBindingImpl2 extends ListContentBinding2  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public ListContentBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root ListView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListContentBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero watched objects, so onFieldChange never has a slot to handle.
    super(bindingComponent, root, 0
        , (ListView) bindings[0]
        );
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole bind; hasPendingBindings then reports false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
