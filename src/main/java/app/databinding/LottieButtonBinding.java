/*
 * Pairs a Lottie animation view with a button from one layout as public final fields; subclasses
 * pass in the found views and the observed field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.base.LPFontButton;

public abstract class LottieButtonBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final LPFontButton button;

  protected LottieButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LPFontButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.button = button;
  }
}
