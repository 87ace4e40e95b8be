/*
 * Holds direct references to the eleven views of an empty-state layout: an animation, an icon,
 * title, subtitle, message and footer texts, an action button and the layouts around them. It also
 * inflates that layout through the data binding framework. Most callers use the three-argument
 * inflate, which supplies the default binding component and then defers to the four-argument form.
 * The fields are final, so these references never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final LPFontTextView titleText;

  @NonNull
  public final LPFontButton actionButton;

  @NonNull
  public final LPFontTextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LPFontTextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LPFontTextView subtitleText;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding. It then stores each view exactly as given and does no null check, even though
   * the fields are marked non-null.
   */
  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, FrameLayout containerFrame, LPFontTextView titleText,
      LPFontButton actionButton, LPFontTextView messageText, ImageView iconImage,
      LinearLayout contentLayout, ConstraintLayout rootLayout, LPFontTextView footerText,
      LinearLayout footerLayout, LPFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.containerFrame = containerFrame;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
  }

  /**
   * Convenience overload that fills in DataBindingUtil's default component, so callers need not
   * pass one.
   */
  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the fixed resource id below into root. The new views are added to
   * root only when attachToRoot is true. Returns the binding that ViewDataBinding creates for that
   * layout, cast to this type.
   */
  @NonNull
  @Deprecated
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyStateBinding>inflateInternal(inflater, 2131493008, root, attachToRoot, component);
  }
}
