/*
 * Base type for a screen with a MemberTopBar, a WebView and two included bindings, an error view
 * and a loading cover, all exposed as public final fields. The constructor only stores what its
 * subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.membertopbar.MemberTopBar;

public abstract class TopBarWebBaseBinding extends ViewDataBinding {

    public final MemberTopBar topBar;
    public final BaseActionBinding errorView;
    public final LoadingBinding loadingCover;
    public final WebView webView;

    protected TopBarWebBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MemberTopBar topBar
        , BaseActionBinding errorView
        , LoadingBinding loadingCover
        , WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.errorView = errorView;
        this.loadingCover = loadingCover;
        this.webView = webView;
    }

}
