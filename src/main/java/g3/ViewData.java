package g3;

import androidx.databinding.Observable;

/**
 * What the point balance section (layout_redeem_point_balance) shows: three labels, observed for
 * changes. The redeem screens hand their view model in as this.
 */
public interface ViewData extends Observable {
  String getLabelOne();

  String getLabelFour();

  String getLabelSix();
}
