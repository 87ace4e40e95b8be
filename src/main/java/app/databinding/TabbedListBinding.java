/*
 * Typed access to a tabbed list layout: a TabLayout, a title, three recycler views, the root
 * constraint layout, and an included error layout exposed as its own BaseActionBinding. The
 * protected constructor stores the views a subclass resolves; no variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class TabbedListBinding extends ViewDataBinding {
  public final BaseActionBinding errorInclude;

  public final ConstraintLayout rootLayout;

  public final TabLayout tabs;

  public final LPFontTextView titleText;

  public final UltimateRecyclerView firstList;

  public final UltimateRecyclerView secondList;

  public final UltimateRecyclerView thirdList;

  /**
   * The three lists share one type, so a call passing them in the wrong order still compiles but
   * swaps firstList, secondList and thirdList.
   */
  protected TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseActionBinding errorInclude, ConstraintLayout rootLayout, TabLayout tabs,
      LPFontTextView titleText, UltimateRecyclerView firstList, UltimateRecyclerView secondList,
      UltimateRecyclerView thirdList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorInclude = errorInclude;
    this.rootLayout = rootLayout;
    this.tabs = tabs;
    this.titleText = titleText;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }
}
