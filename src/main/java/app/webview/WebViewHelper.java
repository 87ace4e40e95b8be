/*
 * Sets up a WebView for the app's web pages. configureWebView applies the settings,
 * setNavigationClient installs a WebViewClient and remembers it, and setupChromeClient adds
 * JavaScript dialogs, new-window handling and a page-loaded signal. The remembered client matters
 * because window-open requests are not given a new view; they are routed through that client's
 * shouldOverrideUrlLoading instead, and before setNavigationClient runs they go nowhere. Two
 * injections feed page JavaScript: injectSessionScript defines functions returning the customer id
 * and tracker ids, and injectInterfaceScript evaluates a script read from assets.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Message;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanritro.loyalty.models.customer.Customer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.tracking2.Tracker;
import app.util.LocaleHelper;

public class WebViewHelper {
    /**
     * Null until setNavigationClient runs; forwardUrlLoading does nothing while it is null.
     */
    private WebViewClient navigationClient;

    public interface PageLoadListener {
        void onPageLoaded();
    }

    /**
     * Each line gets "\n" re-appended after readLine strips its ending, so a non-empty result
     * always ends with a newline.
     */
    private String readAsset(Context context, String assetLocation) throws IOException {
        StringBuilder sb = new StringBuilder();

        InputStream is = context.getAssets().open(assetLocation);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        String str;
        while ((str = reader.readLine()) != null){
            sb.append(str + "\n");
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Builds one JavaScript string that defines global functions returning fixed values.
     * customerIdJS is added only for a logged-in customer with loaded info; the two tracker
     * functions are always added. Each value is placed between single quotes through %s, so a user
     * id abc yields a function returning 'abc', and a null id becomes the text 'null'.
     */
    public static void injectSessionScript(WebView view) {
        Log.d("TG", "script: setCustomerId");

        String script = "";
        if( Customer.getInstance().isLogin(view.getContext()) && Customer.getInstance().getInfo() != null ){
            String customerId = Customer.getInstance().getInfo().getCustomerId();
            String joinFormat = "console.log('ma: set snowplow');function customerIdJS() {    console.log('ma: customerIdJS');    return '%s';};";
            script = String.format(joinFormat, customerId);
        }

        String userId = Tracker.getInstance(view.getContext()).getUserId();
        String setDomainUserId = script + String.format("function sp_domainUserIdJS() {    console.log('ma: sp_domainUserIdJS');    return '%s';};", userId);

        String sessionId = Tracker.getInstance(view.getContext()).getSessionId();
        String setSessionId = setDomainUserId + String.format("function sp_sessionIdJS() {    console.log('ma: sp_sessionIdJS');    return '%s';};", sessionId);
        script = setSessionId;

        Log.d("TG", "script: " + script);
        view.evaluateJavascript(script, null);
    }

    public String getStoreCode(Context context) {
        String lang = LocaleHelper.getSavedLanguage(context);

        // Compared case-insensitively: "en" and "EN_us" give the English store code, while any
        // other saved language, including other English variants such as "en_GB", gives "chi".
        if( lang.equalsIgnoreCase("en") || lang.equalsIgnoreCase("en_US") ) {
            return "shop_english";
        } else {
            return "chi";
        }
    }

    /**
     * Called at full progress by the chrome client below; UrlWebViewClient evaluates the same
     * asset from onPageFinished, so with both installed the script runs more than once per page.
     */
    public void injectInterfaceScript(WebView view) {
        try {
            String script = readAsset(view.getContext(), "web_view_interface.js");
            view.evaluateJavascript(script, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the client's shouldOverrideUrlLoading directly and returns its answer unchanged, or
     * false when no client is set; the window handler below ignores the answer.
     */
    public boolean forwardUrlLoading(WebView view, String url) {
        if (navigationClient != null) {
            return navigationClient.shouldOverrideUrlLoading(view, url);
        }

        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView(Context context, WebView webView) {
        String userAgentString = webView.getSettings().getUserAgentString();
        // Appends a bracketed name and version to the platform's default agent, in the form
        // "default agent [name/version]".
        webView.getSettings().setUserAgentString(String.format("%s [%s/%s]",
                userAgentString, "RewardShopMobile App Android", "1.1.28.0"));
        // Only enables webview debugging in debuggable build
        int mask = ApplicationInfo.FLAG_DEBUGGABLE;
        // Tests the debuggable bit of the application flags, so content debugging is switched on
        // only when that bit is set and left untouched otherwise.
        if ((context.getApplicationInfo().flags & mask) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Pinch zoom stays available while the on-screen zoom buttons are hidden, and text zoom is
        // fixed at 100 percent.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setMinimumLogicalFontSize(1);
        // Lets scripts open windows without a user gesture; those requests arrive in
        // onCreateWindow below.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    public void setupChromeClient(Context context, WebView webView, PageLoadListener listener) {
        webView.setWebChromeClient(new WebChromeClient() {

            // Returns true without ever sending resultMsg, so no child WebView is created; the
            // request only passes through the navigation client via forwardUrlLoading.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // Extract the target URL from the hit test result and hand it to the navigation client.
                String url = view.getHitTestResult().getExtra();

                forwardUrlLoading(view, url);

                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Built on the context passed to setupChromeClient; the dialog cannot be
                // cancelled, so the only way out is the button, which completes the JsResult the
                // page's alert is waiting on.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle("Confirm");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                // The two buttons map to confirm and cancel, and with cancelling disabled one of
                // them must be pressed before the page's confirm call returns.
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                builder.setCancelable(false);
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only full progress counts: it injects the interface script and then tells the
                // listener, which hides its loading cover.
                if( newProgress == 100 ){
                    Log.d("TG", "onProgressChanged 100");
                    injectInterfaceScript(webView);

                    listener.onPageLoaded();
                }
            }
        });
    }

    public void setNavigationClient(WebView webView, WebViewClient client) {
        // The same client is both stored and installed, so normal navigations and forwarded window
        // requests go through the same routing.
        this.navigationClient = client;
        webView.setWebViewClient(client);
    }


}
