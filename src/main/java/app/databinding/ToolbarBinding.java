/*
 * Abstract binding exposing a Toolbar with title and subtitle labels and two image buttons. A
 * subclass casts these from its mapped bindings array, and the constructor stores them in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageButton menuButton;

  public final LPFontTextView subtitleText;

  public final LPFontTextView titleText;

  public final Toolbar toolbar;

  /**
   * Subtitle comes before title in this parameter list.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontTextView subtitleText, LPFontTextView titleText, Toolbar toolbar,
      ImageButton backButton, ImageButton menuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.menuButton = menuButton;
  }
}
