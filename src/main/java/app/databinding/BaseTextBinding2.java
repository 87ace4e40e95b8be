/*
 * Abstract holder for a title and subtitle text pair; the constructor takes the title first, while
 * the fields are declared subtitle first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class BaseTextBinding2 extends ViewDataBinding {
    public final LPFontTextView subtitleText;
    public final LPFontTextView titleText;

    protected BaseTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, LPFontTextView titleText2, LPFontTextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
