/*
 * Shows a web page inside the app, or hands URLs the blacklist flags to an external browser.
 * onCreate reads the URL, screen key, title, toast and JWTLOGIN extras, then appends the store
 * code as a "___store" query parameter. It then takes one of three paths: the browser for a
 * blacklisted URL, or a POST of the session token to the login URL when JWT login is on, the host
 * matches the home host and the customer is logged in, or otherwise a plain load. The
 * WebViewClient from setupWebView routes later links: tel: to the dialer, blacklisted http(s) to
 * the browser, and the rest to the helper. Toolbar icons step through history, while back and the
 * logo finish with RESULT_OK.
 */
package com.lanritro.loyalty.base.activity;

import app.databinding.WebContentBinding;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.customer.Customer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.diag.TraceSection;

import app.system.WebViewUtils;

import app.util.AnalyticsUtils;
import app.util.AppUtils;
import app.util.SessionManager;

import app.dialog.WebViewBlacklist;

import app.base.BaseActivity;

import app.webview.WebViewHelper;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    public WebContentBinding binding;
    private WebViewHelper helper;
    /**
     * Final URL including the store parameter; built in onCreate and logged in onResume as the
     * opened page.
     */
    public String url = "";

    /**
     * Key into AnalyticsUtils.remoteParams for the screen name, taken from the SCREENKEY extra.
     */
    private String screenKey = "";

    private String telPrefix = "tel:";

    /* optional toast shown when the page is opened */
    private Boolean showToast = false;
    private String toastMessage = "";

    /**
     * Defaults to true, so the login POST is attempted unless the caller passes JWTLOGIN false.
     */
    private Boolean jwtLogin = true;

    private void loadUrlInBrowser(String url){
        Log.d("TG", "WebViewActivity loadUrlInBrowser: "+url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("TG", "WebViewActivity loadUrlInBrowser: ActivityNotFoundException");
            e.printStackTrace();
        }
    }

    private void setupClickListeners(){
        binding.logo.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.icon.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);

    }

    private void setupWebView(){
        // The helper configures the view before the clients are set, and onPageStarted injects the
        // session script at the start of every page load, redirects included.
        helper.configureWebView(this, binding.webView);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView v, final SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                String message = "SSL Certificate error.";
                // The primary error picks the message text; any other code keeps the generic one.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // icon is the back control and closeIcon the forward one; after each load their
                // drawables show whether history allows that move, matching the checks in onClick.
                binding.icon.setImageDrawable(getDrawable(binding.webView.canGoBack() ? R.drawable.tgbutton_action_back : R.drawable.tgbutton_action_back_disable));
                binding.closeIcon.setImageDrawable(getDrawable(binding.webView.canGoForward() ? R.drawable.tgbutton_close : R.drawable.tgbutton_close_disable));
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                WebViewHelper.injectSessionScript(webView);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links open the dialer with the number filled in, which places no call, and
                // returning true keeps the WebView from loading them.
                if (url.startsWith(telPrefix)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                WebView.HitTestResult result = view.getHitTestResult();
                // With no hit-test result or UNKNOWN_TYPE, as for loads not started by touching a
                // link, the WebView loads the URL itself and no blacklist check runs.
                if (result == null || result.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }

                if (url.startsWith("https:") || url.startsWith("http:")) {
                    WebViewBlacklist blacklist = WebViewBlacklist.getInstance(view.getContext());
                    if (blacklist.isBlacklisted(url)) {
                        loadUrlInBrowser(url);
                        return true;
                    }

                    // Other http(s) links go to the helper, whose return value decides whether the
                    // WebView still loads them.
                    return helper.forwardUrlLoading(view, url);
                } else {
                    // Schemes other than tel, http and https are left to the WebView.
                    return false;
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen and never walks web history; onKeyDown does the same for
        // KEYCODE_BACK.
        finishWithResult();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }


    @Override
    public void onClick(View v){
        TraceSection.onClickEnter(v);
        try {
            // The logo closes the screen, closeIcon goes forward, icon goes back and backIcon
            // reloads. Forward and back act only when history allows, so clicks on them otherwise
            // do nothing.
            if(v == binding.logo)
                finishWithResult();
            else if(v == binding.closeIcon & binding.webView.canGoForward())
                binding.webView.goForward();
            else if(v == binding.icon & binding.webView.canGoBack())
                binding.webView.goBack();
            else if(v == binding.backIcon)
                binding.webView.reload();
        } finally {
            TraceSection.onClickExit();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and helper must exist before setupWebView, which uses both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        helper = new WebViewHelper();
        setupWebView();

        Bundle bundle = getIntent().getExtras();
        String myUrl = "";
        // Without extras myUrl stays empty and the other fields keep their defaults.
        if (bundle != null) {
            myUrl = bundle.getString("URL");
            screenKey = bundle.getString("SCREENKEY");
            String title = bundle.getString("TITLE");
            binding.titleText.setText(title);
            showToast = bundle.getBoolean("SHOWTOASTMSG",false);
            toastMessage = bundle.getString("SHOWTOASTMSGPOINT","");
            jwtLogin = bundle.getBoolean("JWTLOGIN",true);
        }
        Context context = getApplicationContext();
        String storeCode = helper.getStoreCode(context);

        String queryString = "___store="+storeCode;
        url = Uri.parse(myUrl).buildUpon().appendQueryParameter("___store", storeCode).build().toString();
        Uri uri = Uri.parse(myUrl);
        String host = uri.getHost();
        // The suffix test lets subdomains match too, e.g. host m.h counts when the home host is h.
        boolean isHost = host.endsWith(Uri.parse(AppUtils.getHomeUrl()).getHost());

        // The blacklist is checked against the raw URL, but the browser receives the version with
        // the store parameter.
        if (WebViewBlacklist.getInstance(context).isBlacklisted(myUrl)) {
            loadUrlInBrowser(url);
        }else{
            if (jwtLogin && isHost && Customer.getInstance().isLogin(context)) {
                // The return URL is the original one without the store parameter, Base64 encoded
                // on a single line (NO_WRAP), then URI-encoded because Base64 output can contain
                // +, / and =.
                String base64EncodedReturnUrl = Uri.encode(Base64.encodeToString(myUrl.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                String jwtToken = "";
                try {
                    // The token becomes a form body "token=<url-encoded>". UTF-8 is always
                    // available in Java, but if encoding ever failed, the body would stay empty.
                    jwtToken = "token=" + URLEncoder.encode(SessionManager.getDecryptedToken(context), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Carries the store code, return_type=direct and the encoded return URL as query
                // parameters.
                String loginUrl = AppUtils.getLoginUrl() + "?___store=" + storeCode + "&return_type=direct&return_url=" + base64EncodedReturnUrl;

                // send a POST request to log in the user
                binding.webView.postUrl(loginUrl, jwtToken.getBytes());

            }else {
                // Plain path: the WebView is prepared and the store-tagged URL is loaded directly.
                WebViewUtils.prepare(binding.webView);
                binding.webView.loadUrl(url);
            }
        }

        // The toast appears only when SHOWTOASTMSG is true and the message is non-empty.
        if(showToast && !TextUtils.isEmpty(toastMessage)){
            Toast.makeText(getApplicationContext(),toastMessage, Toast.LENGTH_SHORT).show();
        }
        setupClickListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finishWithResult();
            overridePendingTransition(0, R.anim.slide_out_bottom);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both events are logged on every resume, not just the first open; the screen name is
        // looked up by screenKey each time.
        AnalyticsUtils.logScreen(this, AnalyticsUtils.remoteParams.get(screenKey));
        AnalyticsUtils.logWebviewOpen(this, url);
    }

    public void finishWithResult(){
        // Always RESULT_OK with no data intent, whichever way the screen was closed.
        setResult(RESULT_OK);
        finish();
    }
    
}
