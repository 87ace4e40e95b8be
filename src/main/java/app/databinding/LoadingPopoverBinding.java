/*
 * Exposes the single Lottie animation view of the loading popover layout, so callers can start,
 * stop or change the animation without an id lookup.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the loading popover (view_loading_popover): the Lottie animation.
 */
public abstract class LoadingPopoverBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  protected LoadingPopoverBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.airbnb.lottie.LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }
}
