/*
 * Abstract binding base that exposes six mapped views of a list layout as public final fields: two
 * icons, a thumbnail, a title, a subtitle and a RecyclerView. A subclass constructor passes them
 * in once, after mapping the root and with its observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final ImageView leadingIcon;
  public final ImageView trailingIcon;
  public final LPFontTextView titleText;
  public final RecyclerView itemList;
  public final ImageView thumbnail;
  public final LPFontTextView subtitleText;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView trailingIcon, LPFontTextView titleText,
      RecyclerView itemList, ImageView thumbnail, LPFontTextView subtitleText) {
    // The parent constructor receives the component, root and field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.titleText = titleText;
    this.itemList = itemList;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
  }

}
