/*
 * Abstract binding exposing a list screen: a RelativeLayout root, title and footer labels, an
 * UltimateRecyclerView and the child binding of an included header. The constructor stores each
 * passed view or binding in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class UltimateListBinding extends ViewDataBinding {
  public final LPFontTextView footerText;

  /**
   * A child binding, not a view; TownGasListBinding forwards invalidateAll, hasPendingBindings and
   * executeBindings to it.
   */
  public final RewardItemBinding headerBinding;

  public final UltimateRecyclerView recyclerView;

  public final RelativeLayout rootLayout;

  public final LPFontTextView titleText;

  protected UltimateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RewardItemBinding headerBinding, RelativeLayout rootLayout, LPFontTextView titleText,
      UltimateRecyclerView recyclerView, LPFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }
}
