/*
 * Holds the views of a screen built around a WebView as public final fields, each set once by the
 * constructor. These are a RelativeLayout container, a title text, four ImageViews and a
 * ConstraintLayout footer. It declares no variables and binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binding for a layout hosting a {@link WebView} with icons and a title.
 */
public abstract class WebContentBinding extends ViewDataBinding {
    
    /**
     * Arguments map to fields by position, so subclasses must keep this order, with the container
     * second and the WebView last.
     */
    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RelativeLayout container, ImageView logo, ImageView closeIcon, ImageView backIcon, LPFontTextView titleText, ConstraintLayout footer, WebView webView) { super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.logo = logo;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.footer = footer;
        this.webView = webView;
    }

public final ImageView icon;
public final RelativeLayout container;
public final ImageView logo;
public final ImageView closeIcon;
public final ImageView backIcon;
public final LPFontTextView titleText;
public final ConstraintLayout footer;
public final WebView webView;
}
