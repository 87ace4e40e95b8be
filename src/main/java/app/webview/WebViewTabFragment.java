/*
 * Abstract fragment that hosts a WebView tab: it creates the helper in onCreate, inflates the
 * binding in onCreateView and builds the WebView in onViewCreated through initWebView. As listener
 * for UrlWebViewClient and the chrome client, it shows or hides a loading cover, resets the top
 * bar and reloads tapped links with a store query parameter. It also posts a TabEvent after the
 * user leaves the pending host. Subclasses supply the start page and the test for native URLs,
 * which steers both the top bar and back navigation.
 */
package app.webview;

import app.databinding.BaseActionBinding;
import app.databinding.LoadingBinding;
import app.databinding.TopBarWebBaseBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.lanritro.loyalty.membertopbar.MemberTopBar;
import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import app.diag.TraceSection;
import app.dialog.TipPopover;
import app.event.TabEvent;
import app.system.WebViewUtils;
import app.ui.BaseFragment;

public abstract class WebViewTabFragment extends BaseFragment implements BaseFragment.NetworkStateListener, UrlWebViewClient.NavigationListener, WebViewHelper.PageLoadListener {
    protected MemberTopBar topBar;
    protected RelativeLayout loadingLayout;
    protected LottieAnimationView loadingAnimation;
    protected WebViewHelper webHelper;
    protected WebView webView;
    protected BaseActionBinding headerBinding;
    protected TopBarWebBaseBinding binding;

    /**
     * Set by markPendingEvent and cleared by flushPendingEvent, so each mark yields at most one
     * TabEvent.
     */
    private boolean pendingEvent = false;

    private void showLoadingIndicator() {
        // The loading helpers return early when the fragment has no context, such as when it is
        // not attached, instead of touching its views.
        if (getContext() == null) {
            return;
        }

        Log.d("TG", "WebViewTabFragment showLoading");

        loadingAnimation.playAnimation();
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (getContext() == null) {
            return;
        }

        Log.d("TG", "WebViewTabFragment hideLoading");
        loadingLayout.setVisibility(View.GONE);
        loadingAnimation.cancelAnimation();
    }

    /**
     * Called on every initWebView, and by goBack when a non-native page has no history.
     */
    public abstract void loadStartPage();

    public abstract boolean isNativeUrl(String url);

    /**
     * Needs the binding from onCreateView and the helper from onCreate. The fields are assigned
     * first because configureSettings reads webView. onNetworkChanged repeats this whole setup,
     * adding a fresh bridge and clients and reloading the start page.
     */
    protected void initWebView() {
        headerBinding = binding.errorView;
        webView = binding.webView;
        topBar = binding.topBar;

        configureSettings();
        webHelper.configureWebView(getContext(), binding.webView);
        webHelper.setNavigationClient(binding.webView, new UrlWebViewClient(getHostActivity(), this));
        webHelper.setupChromeClient(getContext(), binding.webView, this);

        showLoadingIndicator();
        loadStartPage();
    }

    public void configureSettings() {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JsBridge as the global "Android"; the weak reference keeps the bridge
        // from holding the fragment alive.
        webView.addJavascriptInterface(new JsBridge(new WeakReference<BaseFragment>(this)), "Android");
    }

    @Override
    public void flushPendingEvent() {
        if( pendingEvent ){
            pendingEvent = false;
            EventBus.getDefault().post(new TabEvent("web view tab fragment"));
        }
    }

    @Override
    public void onPageLoaded() {
        hideLoading();
    }

    @Override
    public void onNetworkChanged(Boolean connected) {
        // A reconnect rebuilds the WebView setup and reloads the start page; losing the connection
        // only shows a tip.
        if (connected) {
            initWebView();
        } else {
            TipPopover.newWithDefaultMessage(new WeakReference<Context>(getContext())).show();
        }
    }


    @Override
    public void onPageReady() {
        hideLoading();
    }

    @Override
    public void loadUrlWithStore(String url) {
        // Adds the store code only when "___store" appears nowhere in the URL: under saved
        // language "en" a page gets "?___store=shop_english", or "&___store=shop_english" after an
        // existing query.
        if (!url.contains("___store")) {
            String code = this.webHelper.getStoreCode(this.getContext());
            Uri.Builder builtUri = Uri.parse(url).buildUpon();
            builtUri.appendQueryParameter("___store", code);
            url = builtUri.build().toString();
        }

        WebView currentWebView = this.webView;
        WebViewUtils.prepare(currentWebView);
        currentWebView.loadUrl(url);
    }

    @Override
    public void handleUrl(String url) {
        Log.d("TG", "WebViewTabFragment.onNewUrlLoading: " + url);

        if (this.getContext() != null && this.topBar != null) {
            Context context = this.getContext().getApplicationContext();

            boolean isNativePage = isNativeUrl(url);

            // Only non-native URLs reset the top bar; its back action runs goBack wrapped in
            // TraceSection enter and exit, with the exit in finally so it runs even if goBack
            // throws.
            if (!isNativePage) {
                topBar.setupTopBar(Customer.getInstance().isLogin(context), v -> {
                    TraceSection.onClickEnter(v);
                    try {
                        this.onBackClick(v);
                    }
                    finally {
                        TraceSection.onClickExit();
                    }

                });
            }
        }
    }

    private void onBackClick(View view) {
        goBack();
    }

    @Override
    public void loadingUrlStarted() {
        showLoadingIndicator();
    }

    @Override
    public void markPendingEvent() {
        pendingEvent = true;
    }

    @Override
    public void goBack() {
        if (webView.canGoBack()) {
            Boolean isUserLoggedIn = Customer.getInstance().isLogin(getContext());

            // The index is read before goBack moves the list. From entry 1 the target is 0, the
            // first page, where the top bar switches to the points bar for members or the guest
            // bar otherwise; deeper targets leave the bar unchanged.
            int targetIndex = webView.copyBackForwardList().getCurrentIndex() - 1;

            webView.goBack();

            if (targetIndex == 0 && isUserLoggedIn ) {
                topBar.showPointsBar();
            } else if (targetIndex == 0 && !isUserLoggedIn ) {
                topBar.showGuestBar();
            }
        } else if (!isNativeUrl(webView.getUrl())) {
            // With no history, a non-native page reloads the start page; only a native page falls
            // back to the base class's goBack.
            loadStartPage();
        } else {
            super.goBack();
        }
    }

    @Override
    public void openInBrowser(String url) {
        Log.d("TG", "Redemption loadUrlInBrowser: " + url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Log.d("TG", "Redemption loadUrlInBrowser: ActivityNotFoundException");
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 4 acts, and only for a customer now logged in: the first history
        // entry's URL is read before clearHistory erases it, then reloaded as a fresh page with
        // the points bar shown.
        if ( requestCode == 2) {

        } else if ( requestCode == 3) {

        } else if ( requestCode == 4) {
            if (Customer.getInstance().isLogin(getContext())) {
                String url = webView.copyBackForwardList().getItemAtIndex(0).getUrl();
                this.webView.clearHistory();

                WebViewUtils.prepare(webView);
                webView.loadUrl(url);

                topBar.showPointsBar();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs itself as BaseFragment's networkListener; the helper must exist before
        // onViewCreated calls initWebView.
        networkListener = this;

        webHelper = new WebViewHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, 2131492972, container, false);
        // The top bar gets weak references to the host activity and this fragment; the loading
        // cover's root must be a RelativeLayout for the cast below.
        binding.topBar.setReferences(new WeakReference<>(getHostActivity()), new WeakReference<>(this));
        LoadingBinding loading = binding.loadingCover;
        this.loadingLayout = (RelativeLayout) loading.getRoot();
        this.loadingAnimation = loading.animationView;
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume shows the points bar for a logged-in customer and starts a sync; for a
        // guest the bar is left as it is.
        if (Customer.getInstance().isLogin(getContext()))
        {
            binding.topBar.showPointsBar();
        }
        startSync();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initWebView();
    }
}
