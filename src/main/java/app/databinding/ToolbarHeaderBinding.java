/*
 * Exposes the eleven views of a toolbar header as public final fields: five images (back, logo,
 * avatar, menu and action), three texts (title, subtitle and action), the Toolbar and two
 * LinearLayouts. The constructor forwards the observed field count to ViewDataBinding and stores
 * the references. It sets no content or visibility itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class ToolbarHeaderBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView logoView;

  public final LinearLayout headerLayout;

  public final ImageView avatarView;

  public final LPFontTextView titleView;

  public final ImageView menuView;

  public final Toolbar toolbar;

  public final LPFontTextView subtitleView;

  public final LinearLayout actionLayout;

  public final ImageView actionView;

  public final LPFontTextView actionTextView;

  protected ToolbarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView logoView, LinearLayout headerLayout, ImageView avatarView,
      LPFontTextView titleView, ImageView menuView, Toolbar toolbar, LPFontTextView subtitleView,
      LinearLayout actionLayout, ImageView actionView, LPFontTextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.logoView = logoView;
    this.headerLayout = headerLayout;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.menuView = menuView;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
    this.actionLayout = actionLayout;
    this.actionView = actionView;
    this.actionTextView = actionTextView;
  }
}
