package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a list screen under the shared header (fragment_list_view): the included header and the
 * list.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final RewardItemBinding headerBinding;
  @NonNull
  public final com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView;

  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RewardItemBinding headerBinding
      , com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }
}
