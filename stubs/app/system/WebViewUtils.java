package app.system;

import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Stands in for the monitoring agent's web-view hooks (the agent is not served): the hook run
 * before each loadUrl does nothing, and the agent reports as not enabled. Clearing the web-view
 * data at logout does the real work: cookies and web storage.
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    public static boolean isEnabled() {
        return false;
    }

    /** Called before a web view loads a URL. */
    public static void prepare(WebView webView) {
    }

    /** Removes the web views' cookies and web storage (local storage, databases). */
    public static void clearWebViewData() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
    }
}
