/*
 * Holds typed references to a card's image and its title and subtitle text views, plus a bindable
 * TabViewModel slot that concrete subclasses fill by implementing setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

import app.tab.TabViewModel;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final LPFontTextView subtitleText;

    @NonNull
    public final LPFontTextView titleText;

    @Bindable
    protected TabViewModel item;

    /**
     * Parameters arrive as image, titleText, subtitleText, an order unlike the field declarations;
     * both text views are LPFontTextView, so swapping those two arguments still compiles but binds
     * the wrong view.
     */
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, LPFontTextView titleText, LPFontTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable TabViewModel item);

}
