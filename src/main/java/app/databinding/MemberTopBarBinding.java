/*
 * Holds the views of a layout with a RelativeLayout root, a MemberTopBar and an
 * UltimateRecyclerView. It also holds an included error layout exposed as its own
 * BaseActionBinding, so callers reach the included views through errorInclude. The constructor
 * only stores what a subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.membertopbar.MemberTopBar;

public abstract class MemberTopBarBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public final MemberTopBar topBar;

  public final BaseActionBinding errorInclude;

  public final UltimateRecyclerView recyclerView;

  protected MemberTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, MemberTopBar topBar, BaseActionBinding errorInclude,
      UltimateRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.topBar = topBar;
    this.errorInclude = errorInclude;
    this.recyclerView = recyclerView;
  }
}
