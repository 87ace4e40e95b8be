/*
 * Shows the cart inside a web-view tab. If the customer is logged in and the cart is flagged as
 * needing authorisation, it posts the session token to the login URL and asks to return to the
 * cart; otherwise it loads the cart URL directly. onPageReady clears that flag, so later loads
 * take the plain cart path. The webLoading flag is set when a load starts and cleared in
 * onPageLoaded. While it is set, incoming CartRefreshEvent reloads are ignored. The fragment
 * listens for events only between onStart and onStop.
 */
package ui.cart;

import android.content.Context;
import android.util.Log;

import com.lanritro.loyalty.models.customer.Customer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.CartRefreshEvent;

import app.system.WebViewUtils;

import app.util.AppUtils;
import app.util.AuthorCookieStore;
import app.util.SessionManager;

import app.webview.WebViewTabFragment;

public class CartFragment extends WebViewTabFragment {

    private boolean webLoading = false;

    @Override
    public void onPageLoaded() {
        super.onPageLoaded();
        webLoading = false;
    }

    @Override
    public boolean canGoBack() {
        // Back navigation inside the cart web view is always refused.
        return false;
    }

    @Override
    public void onPageReady() {
        Log.d("TG", "CartFragment loadingUrlFinished");
        if (getContext() != null) {
            AuthorCookieStore.clearCartNeedAuthor(getContext());
        }
        super.onPageReady();
    }

    @Override
    public void loadingUrlStarted() {
        Log.d("TG", "CartFragment loadingUrlStarted");
        super.loadingUrlStarted();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CartRefreshEvent event) {
        Log.d("TG", "EventBus: CartRefreshEvent.onMessageEvent: " + event.source + ", mIsWebLoading: " + webLoading);
        if (Customer.getInstance().isLogin(getContext()))
            binding.topBar.refresh();
        if (webLoading)
            return;
        loadStartPage();
        super.loadingUrlStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TG", "CartFragment onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("TG", "CartFragment onStart");

        // Registration here is paired with unregister in onStop, so events reach the fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        EventBus.getDefault().unregister(this);

        Log.d("TG", "CartFragment onStop");
        super.onStop();

    }

    @Override
    public boolean isNativeUrl(String url) {
        // Uses prefix matching, so any URL beginning with the login or cart URL counts as native,
        // including ones with query strings.
        String loginUrl = AppUtils.getLoginUrl();
        String cartUrl = AppUtils.getCartUrl();
        return (url.startsWith(loginUrl) || url.startsWith(cartUrl));
    }

    @Override
    public void loadStartPage() {
        Log.d("TG", "CartFragment loadWebViewContent");
        if (getContext() == null)
            return;

        // Later lookups use the application context rather than the fragment's context.
        Context context = this.getContext().getApplicationContext();
        if (context == null)
            return;
        // The flag is set before either request is issued, so a refresh event that arrives during
        // this load does not start a second one.
        webLoading = true; // 加载cart web 页面

        if (Customer.getInstance().isLogin(context) && AuthorCookieStore.getCartNeedAuthor(context)) {
            String storeCode = webHelper.getStoreCode(context);
            String postData = "";

            // UTF-8 is a charset every Java platform must support. If encoding did fail, postData
            // would stay empty and the post would be sent with an empty body.
            try {
                postData = "token=" + URLEncoder.encode(
                        SessionManager.getDecryptedToken(context), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Logged-in users: post the token to the login URL with return_type=cart.
            String loginUrl = AppUtils.getLoginUrl() + "?___store=" + storeCode + "&" + "return_type" +
                              "=cart";
            this.webView.postUrl(loginUrl, postData.getBytes());
        } else {
            String storeCode = webHelper.getStoreCode(context);
            String cartUrl = AppUtils.getCartUrl() + "?___store=" + storeCode;
            WebViewUtils.prepare(webView);
            this.webView.loadUrl(cartUrl);
        }
    }
}
