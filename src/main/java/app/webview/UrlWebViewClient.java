/*
 * Decides, for each navigation in the WebView, whether the page loads normally or is diverted to
 * an external app, the store or the browser, and reports each step to a NavigationListener, which
 * WebViewTabFragment implements. shouldOverrideUrlLoading checks its special cases in a fixed
 * order. It returns true when it has taken the URL away from the WebView and false to let the
 * WebView load it. Around each load it injects scripts: the session functions from WebViewHelper
 * when the page starts, and the interface script read from assets when it finishes, just before
 * onPageReady lets the listener hide its loading cover.
 */
package app.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import app.dialog.WebViewBlacklist;

public class UrlWebViewClient extends WebViewClient {

    /**
     * Weak, so the client does not keep the activity alive; getActivity yields null once it has
     * been collected, and the tapped-link routing then skips its store reload.
     */
    private WeakReference<Activity> activityRef;
    private NavigationListener listener;

    public UrlWebViewClient(Activity activity, NavigationListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    private Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }


    /**
     * Rebuilds the asset text line by line, appending "\n" after every line, so "\r\n" endings
     * come back as "\n" and a non-empty result always ends with a newline.
     */
    private String read(String assetLocation) throws IOException {
        StringBuilder sb = new StringBuilder();

        InputStream is = activityRef.get().getAssets().open(assetLocation);

        BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        String str;
        while ((str = reader.readLine()) != null){
            sb.append(str + "\n");
        }

        reader.close();

        return sb.toString();
    }

    /**
     * Any failure, such as a missing asset, is printed and swallowed, so onPageFinished still goes
     * on to notify the listener.
     */
    private void injectInterfaceScript(WebView view) {
        try {
            String script = read("web_view_interface.js");
            view.evaluateJavascript(script, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens the URL in an external app; if that fails, offers to install the app from the Play Store.
    private void openExternalApp(WebView view, String url, int installMsg, String packageName){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            // Any exception from startActivity lands here, for example when no installed app
            // handles the scheme. The dialog's positive button opens the store page for
            // packageName; the negative button only dismisses it.
            new AlertDialog.Builder(view.getContext())
                    .setMessage(installMsg)
                    .setPositiveButton(2131755358, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            view.getContext().startActivity(goToMarket);
                        }
                    })
                    .setNegativeButton(2131755357, null)
                    .show();
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Only delegates; no behaviour is added per resource.
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished page, because a navigation discards the previous page's
        // scripts; the listener is told only after the injection call.
        injectInterfaceScript(view);

        this.listener.onPageReady();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("TG", "alex@url onPageStarted: " + url);
        // The listener is told first so the loading cover shows at once; the session functions are
        // injected at the start of each load, while the interface script waits for onPageFinished.
        this.listener.loadingUrlStarted();

        super.onPageStarted(view, url, favicon);

        WebViewHelper.injectSessionScript(view);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors are only logged and the listener is not told, so any loading cover stays until
        // another callback hides it.
        super.onReceivedError(view, request, error);

        int errorCode = error.getErrorCode();
        String description = error.getDescription().toString();
        String failingUrl = request.getUrl().toString();

        Log.d("TG", "Redemption onReceivedError errorCode: " + errorCode);
        Log.d("TG", "Redemption onReceivedError description: " + description);
        Log.d("TG", "Redemption onReceivedError failingUrl: " + failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Certificate errors are handled by the platform default, which cancels the load.
        Log.d("TG", "onReceivedSslError primaryError: " + error.getPrimaryError());
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Log.d("TG", "shouldOverrideUrlLoading.onNewUrlLoading: " + url);

        Log.d("TG", "alex@url shouldOverrideUrlLoading: " + url);

        // These prefixes go to openExternalApp with their own install message and package name,
        // and returning true keeps the WebView from loading the URL itself.
        if(url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("alipayhk:")) {
            Log.d("TG", "detect alipay url scheme auto replace");
            openExternalApp(view, url, 2131755356, "hk.alipay.wallet");
            return true;
        }

        if(url.startsWith("weixin:") ) {
            Log.d("TG", "detect wechat url scheme auto replace");
            openExternalApp(view, url, 2131755359, "com.tencent.mm");
            return true;
        }

        if(url.contains("market://") ) {
            Log.d("TG", "detect googleplay url scheme auto replace");
            String newUrl = url.replace("market://", "https://play.google.com/store/apps/");
            this.listener.openInBrowser(newUrl);

            return true;
        }

        // An .apk download from that one host is replaced by the store page for the matching
        // package rather than downloaded.
        if(url.startsWith("http://tfs.alipayobjects.com") & url.endsWith(".apk")){
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=hk.alipay.wallet");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(intent);

            return true;
        }

        // Reached by every URL not diverted above, so the loading cover is shown even for non-http
        // schemes; the final else branch hides it again.
        this.listener.loadingUrlStarted();
        if (url.startsWith("https:") || url.startsWith("http:")) {

            WebViewBlacklist blacklist = WebViewBlacklist.getInstance(view.getContext());
            // Blacklisted http(s) URLs go to the external browser and never load in the WebView.
            if (blacklist.isBlacklisted(url)) {
                this.listener.openInBrowser(url);
                return true;
            }

            // Entering that one host marks a pending event; any other http(s) navigation that gets
            // this far flushes it, so the fragment posts its TabEvent once the user leaves that
            // host.
            boolean isPaidParking = "queuing.rewardshop.example".equals(Uri.parse(url).getHost());
            if( isPaidParking ){
                this.listener.markPendingEvent();
            } else {
                this.listener.flushPendingEvent();
            }

            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // A null or unknown hit test result is treated as a navigation not started from a
            // tapped element: the URL is reported and the WebView loads it itself.
            if (hitTestResult == null || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {

                this.listener.handleUrl(url);
                return false;
            } else {
                if ( null != getActivity() && !TextUtils.isEmpty(url)) {
                    String pattern = String.format("^(http|https):\\/\\/%s\\/$", "www.rewardshop.example");
                    if (Pattern.matches(pattern, url)) {
                        this.listener.handleUrl(url);

                        return false;
                    } else {
                        if (getActivity() != null) {
                            // Other tapped links are reported and then reloaded by the listener
                            // with the store parameter added; true cancels the WebView's own load
                            // so the page is loaded only once.
                            this.listener.handleUrl(url);

                            this.listener.loadUrlWithStore(url);

                            return true;
                        }
                    }
                }
            }

        } else {
            // A non-http scheme that none of the checks above claimed gets its loading cover
            // hidden right away, and false leaves the WebView to handle it.
            this.listener.onPageReady();
        }

        // Also reached for a tapped link when the activity is gone or the URL is empty, letting
        // the WebView load it without the store parameter.
        return false;
    }

    /**
     * Callbacks this client drives; WebViewTabFragment implements them, mainly to toggle its
     * loading cover, top bar and pending TabEvent.
     */
    public interface NavigationListener {
        public void loadUrlWithStore(String url);

        public void onPageReady();
        public void handleUrl(String url);
        public void loadingUrlStarted();
        public void markPendingEvent();
        public void flushPendingEvent();
        public void openInBrowser(String url);
    }
}
