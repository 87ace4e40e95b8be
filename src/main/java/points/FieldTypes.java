package points;

import androidx.databinding.BaseObservable;

import g3.ViewData;

/**
 * View model of the redeem-points screen (fragment_redeem): the header title, the points, the
 * redeem and footer texts, whether the info icon is on, and what a tap on the header icons does.
 * It also feeds the point balance section (ViewData).
 */
public abstract class FieldTypes extends BaseObservable implements ViewData {
  public abstract String getTitleText();

  public abstract String getPointsText();

  public abstract String getRedeemText();

  public abstract String getFooterText();

  public abstract Boolean isInfoIconEnabled();

  public abstract void onLeftIconClick();

  public abstract void onRightIconClick();

  public abstract void onInfoIconClick();
}
