/*
 * Holds typed references to the views of a row with a title, subtitle, footer label, icon and
 * switch, and offers static methods that inflate that layout and return its binding. The shorter
 * inflate passes the library's default binding component to the deprecated overload, which gives
 * the layout id to ViewDataBinding.inflateInternal. The layout declares no variables, so callers
 * set all view state through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class SwitchItemBinding2 extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final LPFontTextView titleText;

  public final ImageView iconImage;

  public final ConstraintLayout contentLayout;

  public final LPFontTextView subtitleText;

  public final SwitchCompat toggleSwitch;

  public final LPFontTextView footerText;

  protected SwitchItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LPFontTextView titleText, ImageView iconImage,
      ConstraintLayout contentLayout, LPFontTextView subtitleText, SwitchCompat toggleSwitch,
      LPFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.toggleSwitch = toggleSwitch;
    this.footerText = footerText;
  }

  @NonNull
  public static SwitchItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent() as the binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps LayoutInflater semantics: when it is true and root is non-null, the
    // inflated view is added to root.
    return ViewDataBinding.<SwitchItemBinding2>inflateInternal(inflater, 2131493038, root, attachToRoot, component);
  }
}
