package app.binding;

import android.view.View;

import androidx.databinding.BaseObservable;

/**
 * View model of the promotion banner (fragment_promotion_banner): the action button's state and
 * text, and what a tap on the left icon or the button does. Also the binding adapter that puts
 * the text on the right icon as its content description.
 */
public abstract class ImageBindingAdapter extends BaseObservable {
  public static void setContentDescription(View view, CharSequence text) {
    view.setContentDescription(text);
  }

  public abstract boolean isEnabled();

  public abstract String getText();

  public abstract void onPrimaryClick();

  public abstract void onSecondaryClick();
}
