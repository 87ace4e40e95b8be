/*
 * Hosts the redemption store in a WebView and keeps three TabLayout rows in step with whatever URL
 * the page shows: a main icon row, a wording row and a subcategory row. Categories come from a
 * cached list, or from a Retrofit call when that list is empty; the call's JSON array is wrapped
 * and parsed with Gson before the tabs are built. Every URL is sorted by resolveUrlType into main
 * category, subcategory, product, queue or home, whether it comes from a tab, a deep link, a
 * navigation callback or a back press. That type decides which tabs are selected, which top bar is
 * shown and what the WebView loads next. Page loads carry a ___store query parameter, and a
 * logged-in user who still needs authorisation gets the home page through a POST of the session
 * token. markPendingEvent sets awaitingLogin and flushPendingEvent clears it; in between, the tabs
 * stay hidden and EventBus messages do not reload home.
 */
package app.redemption;

import app.api.LoyaltyApiClient;
import app.ui.BaseFragment;
import androidx.core.content.ContextCompat;
import app.customer.CustomerSyncManager;
import app.databinding.BaseActionBinding;
import app.databinding.IconTextBinding;
import app.databinding.MainPageBindingBase;
import app.databinding.SimpleCardBinding;
import app.popup.PopupDialog;
import app.event.MessageEvent;
import app.event.TabEvent;
import ui.household.HouseholdLimitPresenter;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.dialog.TipPopover;
import startup.StartupTask;
import app.dialog.UpdateChecker;
import app.system.WebViewUtils;
import app.util.AppUtils;
import app.util.AuthorCookieStore;
import app.util.NavigationHelper;
import app.util.RegistrationFields;
import app.util.SessionManager;
import app.webview.JsBridge;
import app.webview.UrlWebViewClient;
import app.webview.WebViewHelper;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;
import com.lanritro.loyalty.membertopbar.MemberTopBar;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.cache.CachedRedemptionCategory;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.magento.Category;
import com.lanritro.loyalty.models.swagger.magento.CategoryList;
import com.lanritro.loyalty.models.swagger.magento.Icons;
import com.lanritro.loyalty.models.swagger.magento.SubcategoriesItem;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate registers this fragment as the network listener and as the sync callback, so network
 * changes and household updates are delivered here.
 */
public class RedemptionFragment extends BaseFragment implements BaseFragment.NetworkStateListener,
        UrlWebViewClient.NavigationListener,
        WebViewHelper.PageLoadListener,
        CustomerSyncManager.SyncCallback {

    /**
     * resolveUrlType checks in a fixed order: queue host first, then an exact main-category match,
     * then a category stem contained in the URL, then home, with PRODUCT as the fallback.
     */
    private enum UrlType {
        MAIN_CATEGORY, SUB_CATEGORY, PRODUCT, QUEUE, HOME
    }
    private MainPageBindingBase binding;
    protected WebViewHelper storeHelper;
    /**
     * Set to true only while resetTabsToFirst runs. selectMainTab then skips updateAccountButton,
     * so the full top bar that updateTopBar has just shown stays in place while tab 0 is selected
     * from code.
     */
    private boolean suppressTabSelection = false;
    /**
     * Kept in a field so that onViewCreated can show the dialog again, non-cancelable, if it was
     * still showing when the view was recreated.
     */
    private PopupDialog householdDialog;
    /**
     * Tab positions in the main and wording rows map one to one onto indexes in this list.
     * Replacing the list therefore needs setupTabsAndListeners to run afterwards, as
     * fetchCategories does.
     */
    private List<Category> categories;

    protected MemberTopBar topBar;
    private RelativeLayout loadingLayout;
    private LottieAnimationView loadingView;
    protected BaseActionBinding errorBinding;
    protected WebView webView;
    protected LPFontButton retryButton;
    /**
     * iconTabs is bound to the bottomTabs view, subTabs to tabs and mainTabs to topTabs; the code
     * below uses only these field names.
     */
    protected TabLayout iconTabs;
    protected TabLayout subTabs;
    protected TabLayout mainTabs;
    // while set, the tab bars stay hidden
    private boolean awaitingLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // networkListener and sessionManager are fields inherited from BaseFragment.
        networkListener = this;
        this.storeHelper = new WebViewHelper();
        this.sessionManager = new CustomerSyncManager();
        // Passing this as the callback routes onStatusUpdated, onLevelsUpdated, onCustomerUpdated
        // and onHouseholdUpdated to this fragment.
        this.sessionManager.init(getContext(), this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo){
        super.onCreateContextMenu(menu, view, contextMenuInfo);
        // The hit test result describes the element last long-pressed in the WebView. Only images
        // and image links get a menu entry, and only when their URL passes URLUtil.isValidUrl.
        WebView.HitTestResult result = this.webView.getHitTestResult();

        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String downloadUrl = result.getExtra();

            if (URLUtil.isValidUrl(downloadUrl)){
                final Uri uri = Uri.parse(downloadUrl);
                // The last path segment serves as the menu header, the saved file name and the
                // toast text; for example, a URL ending in /media/a/b.png gives b.png.
                final String filename = uri.getLastPathSegment();
                final String message = String.format(view.getContext().getString(R.string.image_saved_toast), filename);

                MenuItem.OnMenuItemClickListener handler = new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Without write permission the handler only requests it and returns, so
                        // nothing is downloaded; the user has to pick the menu item again once
                        // permission is granted.
                        if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            if (checkStoragePermission()) {
                                return false;
                            }
                            return false;
                        }

                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.allowScanningByMediaScanner();
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        DownloadManager dm = (DownloadManager) view.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                        // The download is handed to the system DownloadManager, which posts a
                        // notification on completion. The toast is shown right after enqueueing,
                        // before the file has arrived.
                        dm.enqueue(request);

                        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
                        return false;
                    }
                };

                menu.setHeaderTitle(filename);
                MenuItem item = menu.add(0, 1, 0, view.getContext().getString(R.string.image_save_menu));
                item.setOnMenuItemClickListener(handler);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view references come from the data binding, so the layout must contain all of these
        // ids.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redemption, container, false);
        topBar = binding.topBar;
        // The top bar gets weak references so that it does not keep the activity or the fragment
        // reachable on its own.
        topBar.setReferences(new WeakReference<>(getActivity()), new WeakReference<>(this));
        // A snapshot of the shared cache; it is empty until some fetch has succeeded, and in that
        // case setupViews starts fetchCategories.
        categories = CachedRedemptionCategory.getInstance().getCategories();

        loadingLayout = (RelativeLayout) binding.loadingCover.getRoot();
        loadingView = binding.loadingCover.animationView;
        errorBinding = binding.errorLayout;
        webView = binding.webView;
        retryButton = errorBinding.actionButton;
        iconTabs = binding.bottomTabs;
        subTabs = binding.tabs;
        mainTabs = binding.topTabs;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();

        if (householdDialog != null && householdDialog.isShowing()) {
            householdDialog.setCancelable(false);
            householdDialog.show();
        }

        // A pending deep link is handled only when the network is up. refreshCategoriesLater then
        // polls until the categories exist, because tab selection inside the deep link needs them.
        if (AppUtils.isNetworkAvailable(new WeakReference<Context>(getContext())) && DeepLink.getInstance().showDeepLink()) {
            refreshCategoriesLater();
        }
    }

    /**
     * Runs from onViewCreated and again each time the network comes back. Each run reconfigures
     * the WebView and its clients, reloads home and, depending on the cache, refetches or rebuilds
     * the tabs. The clients are set before loadHomeUrl, so even the first page load reports to
     * this fragment.
     */
    protected void setupViews() {
        // When a forced update is flagged, the startup prompt is shown after a one-second delay.
        if (UpdateChecker.UpdateState.getInstance().isForceUpdate()) {
            showDelayedPrompt();
        }

        retryButton.setOnClickListener(view -> onRefreshClicked(view));

        configureWebView();
        storeHelper.configureWebView(getContext(), webView);
        storeHelper.setNavigationClient(webView, new UrlWebViewClient(getActivity() , this));
        storeHelper.setupChromeClient(getContext(), webView, this);
        registerForContextMenu(webView);

        loadHomeUrl();

        // Both branches show the main row. An empty category list starts a network fetch, and that
        // fetch builds the tabs in its response callback; otherwise the cached categories are
        // turned into tabs straight away.
        if (this.categories.size() == 0) {
            showMainTabs();
            fetchCategories();
        } else {
            showMainTabs();
            setupTabsAndListeners();
        }

        // Points are refreshed only for a logged-in customer.
        if (Customer.getInstance().isLogin(getContext())) {
            refreshPoints(new WeakReference<Context>(getContext()));
        }

        updateTopBar();
        startSync();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Household profiles are requested on every resume for a logged-in customer; the answer
        // arrives in onHouseholdUpdated.
        if (Customer.getInstance().isLogin(getContext())) {
            this.sessionManager.fetchHouseholdProfiles();
        }

    }

    private void showDelayedPrompt() {
        // The Handler is tied to the calling thread's looper, so showPromptNow runs on the main
        // thread one second later.
        new Handler().postDelayed(() -> showPromptNow(), 1000);
    }

    private void showPromptNow() {
        StartupTask startupTask = new StartupTask(new WeakReference<>(getActivity()), new WeakReference<>(this));
        startupTask.execute();
    }

    private void refreshCategoriesLater() {
        // Retries every 100 ms through refreshCategoriesIfVisible.
        new Handler().postDelayed(() -> refreshCategoriesIfVisible(), 100);
    }

    /**
     * Polls until the fragment is visible and the category list is non-empty, then handles the
     * deep link once. While either condition fails, it keeps posting itself again.
     */
    private void refreshCategoriesIfVisible() {
        if (isVisible() && categories != null && categories.size() != 0) {
            handleDeepLinks();
        } else {
            refreshCategoriesLater();
        }
    }

    /**
     * Checks the DeepLink flags in a fixed order and acts only on the first one that is set. Each
     * branch clears its own flag so the link is not replayed; the media branch clears it after
     * loading, or before handing a foreign URL to the browser. Registration, wishlist and cart
     * links only open onboarding, and only for a guest. Anything else goes to openDeepLink.
     */
    private void handleDeepLinks() {
        if (DeepLink.getInstance().isRegistrationDeepLink()) {
            DeepLink.getInstance().setIsRegistrationDeepLink(false);
            if (!Customer.getInstance().isLogin(getContext())) {
                openOnBoarding();
            }
        } else if (DeepLink.getInstance().isCategoryDeepLink()) {
            DeepLink.getInstance().setIsCategoryDeepLink(false);
            String url = DeepLink.getInstance().getCategoryURL();
            // Category links outside the store's scheme and host open in an external browser
            // instead of the WebView.
            if (!isStoreUrl(url)) {
                openInBrowser(url);
                return;
            }
            showLoading();
            loadCategoryUrl(url);
        } else if (DeepLink.getInstance().isExternalDeepLink()) {
            DeepLink.getInstance().setIsExternalDeepLink(false);
            String extUrl = DeepLink.getInstance().getExternalLink();
            NavigationHelper.openWebView(getActivity(), extUrl, "", "");
        } else if (DeepLink.getInstance().isMediaDeepLink()) {
            String rawUrl = DeepLink.getInstance().getMediaURL();
            if (!isStoreUrl(rawUrl)) {
                DeepLink.getInstance().setIsMediaDeepLink(false);
                openInBrowser(rawUrl);
                return;
            }
            // A home URL restores the full top bar; any other URL gets the account and back button
            // bar.
            if (this.isHomeUrl(rawUrl)) {
                updateTopBar();
            } else {
                updateAccountButton();
            }

            String storeCode = this.storeHelper.getStoreCode(getContext());
            Uri.Builder builder = Uri.parse(rawUrl).buildUpon();

            // Uri.Builder encodes the store code and adds ? or & as the URL requires, so a media
            // URL that already has a query keeps it.
            builder.appendQueryParameter("___store", storeCode);

            String builtUrl = builder.build().toString();
            WebViewUtils.prepare(binding.webView);
            binding.webView.loadUrl(builtUrl);

            DeepLink.getInstance().setIsMediaDeepLink(false);

        } else if (DeepLink.getInstance().isWishListDeepLink()) {
            DeepLink.getInstance().setIsWishListDeepLink(false);
            if (!Customer.getInstance().isLogin(getContext())) {
                openOnBoarding();
            }
        } else if (DeepLink.getInstance().isCartDeepLink()) {
            DeepLink.getInstance().setIsCartDeepLink(false);
            if (!Customer.getInstance().isLogin(getContext())) {
                openOnBoarding();
            }
        } else {
            openDeepLink();
        }
    }

    private boolean isStoreUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return hasSameOrigin(uri, Uri.parse(AppUtils.getHomeUrl()))
                || hasSameOrigin(uri, Uri.parse(AppUtils.getLoginUrl()));
    }

    /**
     * A base without a host or scheme never matches. A URI without a host fails
     * equalsIgnoreCase(null), so it never matches either.
     */
    private boolean hasSameOrigin(final Uri uri, final Uri base) {
        return base.getHost() != null && base.getScheme() != null
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    private String findCategoryUrl(final String url) {
        for (Category c : categories) {
            final String categoryUrl = c.getUrl().replace(".html", "");
            if (url.contains(categoryUrl)) {
                return c.getUrl();
            }
        }
        return "";
    }

    /**
     * Selects the main tab whose category stem occurs in the URL and rebuilds the subcategory row
     * for it. Within that category, the sub tab is highlighted only on an exact, case-insensitive
     * match with a subcategory URL. There is no break after a category matches, so when several
     * stems match, the last one in the list ends up selected.
     */
    private void selectCategoryByUrl(final String url) {
        int main = 0;
        for (Category c : categories) {
            final String categoryUrl = c.getUrl().replace(".html", "");
            if (url.contains(categoryUrl)) {
                selectMainTab(main);
                populateSubTabs(main);

                int sub = 0;
                for (SubcategoriesItem sci : c.getSubcategories()) {
                    if (sci.getUrl().equalsIgnoreCase(url)) {
                        // The sub index lines up with the tab index because populateSubTabs has
                        // just built the row from this same subcategory list, in order.
                        TabLayout.Tab tab = subTabs.getTabAt(sub);
                        tab.select();
                        setSubTabHighlight(tab, true);
                        break;
                    }
                    sub++;
                }
            }
            main++;
        }
    }

    /**
     * Needs an exact, case-insensitive match, so a URL that still carries a query string selects
     * no tab.
     */
    private void selectMainCategory(final String url) {
        int main = 0;
        for (Category category : categories) {
            if (category.getUrl().equalsIgnoreCase(url)) {
                selectMainTab(main);
                populateSubTabs(main);
                break;
            }
            main++;
        }
    }

    private void loadCategoryUrl(final String url) {
        UrlType urlType = resolveUrlType(url);
        String storeCode = storeHelper.getStoreCode(getContext());
        String builtUrl = url + "?___store=" + storeCode;

        switch(urlType) {
            case MAIN_CATEGORY:
                selectMainCategory(url);
                WebViewUtils.prepare(webView);
                webView.loadUrl(builtUrl);
                break;
            case SUB_CATEGORY:
                selectCategoryByUrl(url);
                WebViewUtils.prepare(webView);
                webView.loadUrl(builtUrl);
                break;
            default:
                updateAccountButton();
                WebViewUtils.prepare(webView);
                webView.loadUrl(builtUrl);
        }

    }

    public void configureWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // JavaScript is enabled so that page scripts can call the JsBridge, which is exposed as
        // window.Android and holds only a weak reference to this fragment.
        webView.addJavascriptInterface(new JsBridge(new WeakReference<>(this)), "Android");
    }

    private boolean isHomeUrl(final String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith(AppUtils.getHomeUrl())) {
            if (uri.getPath() != null) {
                if (uri.getPath().equals("/")) {
                    return true;
                }
                if (uri.getPath().equals("/stores/store/switch/")) {
                    return true;
                }
            }
        }
        if (url.startsWith(AppUtils.getLoginUrl())) {
            return true;
        }

        return false;
    }

    private UrlType resolveUrlType(final String rawUrl) {
        Uri uri = Uri.parse(rawUrl);
        if ("queuing.loyalty.example".equals(uri.getHost())) {
            return UrlType.QUEUE;
        }

        String url;
        if (rawUrl.contains("?")) {
            // Only the text before the first "?" is kept.
            url = rawUrl.substring(0, rawUrl.indexOf("?"));
        } else {
            url = rawUrl;
        }

        for (Category category : categories) {
            if (category.getUrl().equalsIgnoreCase(url)) {
                return UrlType.MAIN_CATEGORY;
            }
        }

        for (Category category : categories) {
            final String categoryUrl = category.getUrl().replace(".html", "");
            if (url.contains(categoryUrl)) {
                return UrlType.SUB_CATEGORY;
            }
        }

        if (this.isHomeUrl(url)) {
            return UrlType.HOME;
        }

        return UrlType.PRODUCT;
    }

    private void showLoading() {
        // showLoading and hideLoading always run as a pair; page-ready and page-loaded callbacks
        // hide the overlay that each load has shown.
        this.loadingView.playAnimation();
        this.loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        this.loadingLayout.setVisibility(View.GONE);
        this.loadingView.cancelAnimation();
    }

    /**
     * Used only by markPendingEvent, while the fragment waits for login.
     */
    private void hideAllTabs() {
        this.mainTabs.setVisibility(View.GONE);
        this.iconTabs.setVisibility(View.GONE);
        this.subTabs.setVisibility(View.GONE);
    }

    /**
     * Unlike the other show methods, this one ignores awaitingLogin. flushPendingEvent clears the
     * flag before calling it.
     */
    private void showMainTabs() {
        this.mainTabs.setVisibility(View.VISIBLE);
    }

    private void showMainTabsOnlyIfOnline() {
        // While waiting for login, every tab row stays hidden, whatever asks to show it.
        if (awaitingLogin) {
            return;
        }
        mainTabs.setVisibility(View.VISIBLE);
        iconTabs.setVisibility(View.GONE);
        subTabs.setVisibility(View.GONE);
    }

    /**
     * Swaps the wording row for the main row and leaves the subcategory row as it is.
     */
    private void showMainTabsOnly() {
        if (awaitingLogin) {
            return;
        }
        iconTabs.setVisibility(View.GONE);
        mainTabs.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolling calls this, replacing the main row with the wording row.
     */
    private void showIconTabs() {
        if (awaitingLogin) {
            return;
        }
        mainTabs.setVisibility(View.GONE);
        iconTabs.setVisibility(View.VISIBLE);
    }

    private void showSubTabs() {
        if (awaitingLogin) {
            return;
        }
        subTabs.setVisibility(View.VISIBLE);
    }

    public void setWebVisible(Boolean visible) {
        this.webView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        this.errorBinding.container.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    // tab colours repeat every 14 categories
    private int colorForPosition(int position) {
        // For example, position 15 gives 15 % 14 = 1, which is tab2. A negative position such as
        // -1 stays negative after %, so it falls to the default tab1.
        int category_index = position % 14;
        switch (category_index) {
            case 0:
                return getResources().getColor(R.color.tab1);
            case 1:
                return getResources().getColor(R.color.tab2);
            case 2:
                return getResources().getColor(R.color.tab3);
            case 3:
                return getResources().getColor(R.color.tab4);
            case 4:
                return getResources().getColor(R.color.tab5);
            case 5:
                return getResources().getColor(R.color.tab6);
            case 6:
                return getResources().getColor(R.color.tab7);
            case 7:
                return getResources().getColor(R.color.tab8);
            case 8:
                return getResources().getColor(R.color.tab9);
            case 9:
                return getResources().getColor(R.color.tab10);
            case 10:
                return getResources().getColor(R.color.gradient1);
            case 11:
                return getResources().getColor(R.color.gradient2);
            case 12:
                return getResources().getColor(R.color.gradient3);
            case 13:
                return getResources().getColor(R.color.gradient4);
            default:
                return getResources().getColor(R.color.tab1);
        }
    }

    /**
     * Only the divider's visibility changes with selection; its colour is always the primary
     * colour. A tab without a custom view is left unchanged.
     */
    private void setSubTabHighlight(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            View divider = customView.findViewById(R.id.divider_view);

            divider.setVisibility(selected ? View.VISIBLE : View.GONE);
            GradientDrawable divider_bg = (GradientDrawable) divider.getBackground();
            divider_bg.setColor(getResources().getColor(R.color.primary_color_1000));
        }
    }

    /**
     * The tab position indexes categories, so the main row must have been built from the current
     * list. A selected tab gets its category colour and the "on" icon, with a white star as
     * fallback; an unselected tab gets gray text and the "off" icon, with a title star as
     * fallback.
     */
    private void setMainIconState(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        TextView tv = (LPFontTextView) customView.findViewById(R.id.text_view);
        ImageView iv = customView.findViewById(R.id.image_view);

        Category category = categories.get(tab.getPosition());
        Icons icons = category.getIcons();

        if (selected) {
            tv.setTextColor(colorForPosition(tab.getPosition()));
            loadTabIcon(iv, icons.getOn(), R.drawable.ic_star_white_24dp);
        } else {
            tv.setTextColor(getResources().getColor(R.color.gray_1000));
            loadTabIcon(iv, icons.getOff(), R.drawable.ic_star_title);
        }
    }

    /**
     * For the wording row, the divider takes the category colour of the tab's position. The title
     * is drawn in the primary colour when selected and in gray otherwise.
     */
    private void setMiddleTabHighlight(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            View divider = customView.findViewById(R.id.divider_view);

            divider.setVisibility(selected ? View.VISIBLE : View.GONE);
            GradientDrawable divider_bg = (GradientDrawable) divider.getBackground();
            divider_bg.setColor(colorForPosition(tab.getPosition()));

            TextView textView = (LPFontTextView) customView.findViewById(R.id.title_text);
            textView.setTextColor(selected ?
                    getResources().getColor(R.color.colorPrimary) :
                    getResources().getColor(R.color.gray_1000));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 acts. If the customer is logged in on return, the WebView reloads
        // its oldest history entry, the page the guest started from, with the history cleared so
        // that back cannot return to guest pages.
        switch (requestCode) {
            case 2:
            case 3:
                break;
            case 4:
                if (Customer.getInstance().isLogin(getContext())) {
                    // Index 0 of the back-forward list is its oldest entry.
                    String currentGuestUrl = webView.copyBackForwardList().getItemAtIndex(0).getUrl();
                    webView.clearHistory();
                    WebViewUtils.prepare(webView);
                    webView.loadUrl(currentGuestUrl);
                    topBar.showMemberBar();
                }
                break;
        }
    }

    @Override
    public void onPageReady() {
        Log.d("TG", "Redemption loadingUrlFinished");
        // fetchCategories also calls this on failure, so that the loading overlay does not stay
        // up.
        this.hideLoading();
    }

    @Override
    public void loadingUrlStarted() {
        Log.d("TG","Redemption loadingUrlStarted");
        this.showLoading();
        // Each load start shows the overlay, and when the current URL is home the full top bar is
        // restored.
        final String currentUrl = this.webView.getUrl();
        if (isHomeUrl(currentUrl)) {
            this.updateTopBar();
        }
    }

    @Override
    public void onPageLoaded() {
        Log.d("TG", "Redemption WebChromeClient loadingUrlFinished");
        this.hideLoading();
        // Once any page has loaded, the need-author flag is cleared, so later loadHomeUrl calls
        // use a plain GET instead of posting the token again.
        AuthorCookieStore.clearRedemptionNeedAuthor(getContext());
    }

    public void onLoadError() {
    }

    public void onPageVisible() {
    }

    public void onPageHidden() {
    }

    @Override
    public void onNetworkChanged(final Boolean connected) {
        // When the network returns, everything is rebuilt through setupViews; when it drops, only
        // a popover is shown.
        if (connected) {
            this.setupViews();
        } else {
            TipPopover.newWithDefaultMessage(new WeakReference<>(this.getContext())).show();
        }
    }

    @Override
    public void onStatusUpdated() {
    }

    @Override
    public void onLevelsUpdated() {
    }

    @Override
    public void onCustomerUpdated() {
    }

    @Override
    public void onHouseholdUpdated() {
        // The create-household dialog appears only when the default profile has no household
        // profile and the stored flag is set. The flag is reset afterwards, so the dialog shows
        // once until something sets the flag again.
        if (Household.getInstance().getDefaultProfile().getHouseholdProfile() == null
                && CustomerSyncManager.isHouseholdCreateDialogShown(getContext())) {
            HouseholdLimitPresenter presenter = new HouseholdLimitPresenter();
            presenter.setHost(this);
            householdDialog = new PopupDialog(getActivity(), R.layout.dialog_household_create, presenter);
            householdDialog.show();
            CustomerSyncManager.setHouseholdCreateDialogShown(getContext(), false);
        }
    }

    @Override
    public void loadUrlWithStore(final String unsafeUrl) {
        String url = unsafeUrl;
        UrlType urlType = resolveUrlType(unsafeUrl);
        if (!unsafeUrl.contains("___store")) {
            String storeCode = storeHelper.getStoreCode(getContext());
            Uri.Builder builder = Uri.parse(unsafeUrl).buildUpon();
            builder.appendQueryParameter("___store", storeCode);
            url = builder.build().toString();
        }

        switch(urlType) {
            case MAIN_CATEGORY:
            case SUB_CATEGORY:
            case PRODUCT:
            case QUEUE:
                WebViewUtils.prepare(webView);
                webView.loadUrl(url);
                break;
            case HOME:
                loadHomeUrl();
                break;
        }
    }

    @Override
    public void handleUrl(String unsafeUrl) {
        Log.d("TG", "RedemptionFragment.onNewUrlLoading: " + unsafeUrl);
        Log.d("TG", "dev@url onNewUrlLoading: " + unsafeUrl);
        UrlType urlType = resolveUrlType(unsafeUrl);

        switch(urlType) {
            case MAIN_CATEGORY:
                selectMainCategory(unsafeUrl);
                break;
            case SUB_CATEGORY:
                selectCategoryByUrl(unsafeUrl);
                break;
            case PRODUCT:
                updateAccountButton();
                break;
            case HOME:
            case QUEUE:
                updateTopBar();
                break;
        }
    }

    @Override
    public void openInBrowser(final String unsafeUrl) {
        Log.d("TG","Redemption loadUrlInBrowser: " + unsafeUrl);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(unsafeUrl));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("TG", "Redemption loadUrlInBrowser: ActivityNotFoundException");
            e.printStackTrace();
        }
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void goBack() {
        final String unsafeUrl = this.webView.getUrl();
        UrlType urlType = this.resolveUrlType(unsafeUrl);

        switch(urlType) {
            case MAIN_CATEGORY:
                this.resetTabsToFirst();
                break;
            case SUB_CATEGORY:
                int pos = subTabs.getSelectedTabPosition();
                TabLayout.Tab selectedSubTab = subTabs.getTabAt(pos);
                setSubTabHighlight(selectedSubTab, false);
                // The parent category comes from the stem match, then gets the store parameter
                // unless it already has one.
                String unsafeCategoryUrl = this.findCategoryUrl(unsafeUrl);
                if (!unsafeCategoryUrl.contains("___store")) {
                    String storeCode = storeHelper.getStoreCode(getContext());
                    Uri.Builder builder = Uri.parse(unsafeCategoryUrl).buildUpon();
                    builder.appendQueryParameter("___store", storeCode);
                    unsafeCategoryUrl = builder.build().toString();
                }
                WebViewUtils.prepare(webView);
                webView.loadUrl(unsafeCategoryUrl);
                break;
            case HOME:
            case QUEUE:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case PRODUCT:
                if (this.webView.canGoBack()) {
                    this.showLoading();
                    // The target index is read before goBack because the current index changes
                    // afterwards. For example, going back from index 1 gives target 0, the oldest
                    // entry, and the full top bar is restored.
                    int targetIndex = this.webView.copyBackForwardList().getCurrentIndex() - 1;
                    this.webView.goBack();
                    if (targetIndex == 0) {
                        this.updateTopBar();
                    }
                } else {
                    this.updateTopBar();
                    this.loadHomeUrl();
                    this.webView.clearHistory();
                }
                break;
        }
    }

    private void updateTopBar() {
        // Returns early when the fragment is detached. Otherwise it shows the member bar for a
        // logged-in customer and the guest bar for anyone else.
        if (getContext() == null) {
            return;
        }

        Context context = getContext().getApplicationContext();

        if (Customer.getInstance().isLogin(context)) {
            topBar.showMemberBar();
        } else {
            topBar.showGuestBar();
        }
    }

    private void updateAccountButton() {
        if (getContext() == null) {
            return;
        }
        Context context = getContext().getApplicationContext();
        Boolean isLogin = Customer.getInstance().isLogin(context);
        // The back button in this bar runs the same type-based goBack as a system back press.
        this.topBar.setupTopBar(isLogin, (view) -> {
            this.onBackClick(view);
        });
    }

    private void onBackClick(View backBtn) {
        this.goBack();
    }

    private void onRefreshClicked(View retryBtn) {
        Log.d("TG", "Redemption refresh button clicked");

        this.loadHomeUrl();
        // The home page is always reloaded, and the categories are fetched again only if the list
        // is still empty.
        if (categories.size() == 0) {
            this.fetchCategories();
        }
    }

    private void loadHomeUrl() {
        // Needs an attached context. A logged-in customer whose need-author flag is set gets the
        // home page by posting the token; everyone else gets a plain GET of home with the store
        // code.
        if (getContext() == null || getContext().getApplicationContext() == null) {
            return;
        }
        this.showLoading();

        Context context = getContext().getApplicationContext();

        if (Customer.getInstance().isLogin(context) &&
                AuthorCookieStore.getRedemptionNeedAuthor(context)) {
            this.postTokenHome(context);
        } else {
            this.loadHomeUrlWithStore(context);
        }
    }

    private void postTokenHome(Context context) {
        String storeCode = storeHelper.getStoreCode(context);
        String token = "";
        try {
            // The body is form-encoded as token=<URL-encoded token>. Every Java platform must
            // support UTF-8, so the catch block is not expected to run; if it did, the body would
            // stay empty.
            token =
                    "token=" + URLEncoder.encode(SessionManager.getDecryptedToken(context), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The login URL is asked to return to home after authenticating, through return_type=home,
        // and keeps the store code.
        String loadUrl = AppUtils.getLoginUrl() + "?___store=" + storeCode + "&return_type=home";
        webView.postUrl(loadUrl, token.getBytes());
    }

    private void loadHomeUrlWithStore(final Context context) {
        String storeCode = storeHelper.getStoreCode(context);
        String url = AppUtils.getHomeUrl() + "?___store=" + storeCode;

        WebViewUtils.prepare(webView);
        webView.loadUrl(url);
    }

    private void loadTabIcon(ImageView iv, String icon_url, int fallback_resource) {
        // An empty icon URL uses the fallback drawable directly. Otherwise Glide loads the icon
        // and uses the same fallback as its error image.
        Drawable default_img = getResources().getDrawable(fallback_resource);
        if (TextUtils.isEmpty(icon_url)) {
            iv.setImageDrawable(default_img);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(fallback_resource);
            Glide.with(this)
                    .load(icon_url)
                    .apply(options)
                    .into(iv);
        }
    }

    private void fetchCategories() {
        WeakReference<Context> weakContext = new WeakReference<>(getContext());
        // Requests the category list from the connector API and handles the reply asynchronously.
        LoyaltyApiClient appClient = LoyaltyApiClient.create(weakContext, RegistrationFields.ConnectorType.CONNECTOR);
        Call<ResponseBody> cb = appClient.getSessionHelper().getCategories();
        cb.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onPageReady();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response body is a bare JSON array, so it is wrapped as {"categoriesList":
                // [...]} before Gson maps it onto CategoryList.
                JSONObject obj = new JSONObject();
                try {
                    // string() reads the whole body. A null body throws NullPointerException,
                    // which is caught below together with parse and IO errors; on any of them,
                    // categories and tabs stay unchanged and only the overlay is removed.
                    JSONArray arr = new JSONArray(response.body().string());
                    obj.put("categoriesList", arr);

                    Gson gson =  new GsonBuilder().create();
                    CategoryList categoryItems = gson.fromJson(String.valueOf(obj), CategoryList.class);

                    // The shared cache and this fragment's list are updated together, so a later
                    // onCreateView starts from the new categories.
                    CachedRedemptionCategory.getInstance().setCategories(categoryItems.getCategories());
                    categories = categoryItems.getCategories();

                    setupTabsAndListeners();
                } catch (JSONException | IOException | JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    onPageReady();
                }
            }
        });
    }

    /**
     * Selecting tab 0 fires the main-row listener, which starts loading category 0 and highlights
     * it. The steps after that undo the highlight, hide the wording and subcategory rows, and load
     * home, which replaces the category load. The home page is loaded directly with the store
     * code, so no token POST happens here.
     */
    private void resetTabsToFirst() {
        suppressTabSelection = true;

        showLoading();
        updateTopBar();
        int main_pos = mainTabs.getSelectedTabPosition();
        setMainIconState(mainTabs.getTabAt(main_pos), false);
        int mid_pos = iconTabs.getSelectedTabPosition();
        setMiddleTabHighlight(iconTabs.getTabAt(mid_pos), false);

        TabLayout.Tab tab = mainTabs.getTabAt(0);
        // If tab 0 is already selected, onTabReselected fires instead, and it loads category 0
        // only when the current URL differs.
        tab.select();

        setMainIconState(tab, false);
        setMiddleTabHighlight(iconTabs.getTabAt(0), false);

        showMainTabsOnlyIfOnline();
        loadHomeUrlWithStore(getContext());

        suppressTabSelection = false;
    }


    /**
     * Returns false when detached. Otherwise it asks for storage write permission with request
     * code 100 and returns true.
     */
    private boolean checkStoragePermission() {
        if (getActivity() == null) {
            return false;
        }

        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                100);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("TG", "RedemptionFragment onStart");
        Log.d("TG","EventBus: RedemptionFragment register");
        // EventBus registration lasts from onStart to onStop, so MessageEvents reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        Log.d("TG", "RedemptionFragment onStop");
        Log.d("TG", "EventBus: RedemptionFragment unregister");

        // Unregistering happens before super.onStop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.d("TG", "EventBus: onMessageEvent: " + event.message);
        // Any MessageEvent reloads home, but only for a logged-in customer outside the login wait.
        // The message text is only logged.
        boolean isLogin = Customer.getInstance().isLogin(getContext());
        if (awaitingLogin || !isLogin) {
            return;
        }
        Log.d("TG","EventBus: loadHomeUrl");
        this.loadHomeUrl();
    }

    /**
     * Enters the login wait: sets the flag, replaces the scroll listener so scrolling cannot show
     * the wording row, and hides every tab row.
     */
    @Override
    public void markPendingEvent(){
        this.awaitingLogin = true;
        this.removeScrollListener();
        this.hideAllTabs();
    }

    @Override
    public void flushPendingEvent() {
        // Runs once for each markPendingEvent. It stops the current load, shows the main row,
        // reloads home and refetches the categories, which rebuilds the tabs. It then posts a
        // TabEvent.
        if (!awaitingLogin) {
            return;
        }

        awaitingLogin = false;
        this.webView.stopLoading();
        this.showMainTabs();
        this.loadHomeUrl();

        this.fetchCategories();
        EventBus.getDefault().post(new TabEvent("redemption fragment"));
    }

    private void removeScrollListener() {
        // A View holds a single scroll-change listener, so installing this no-op detaches
        // onWebScrolled until setupScrollListener runs again.
        this.webView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            return;
        });
    }

    private void setupTabsAndListeners() {
        this.setWebVisible(Boolean.FALSE);
        this.setupScrollListener();
        // Listeners are cleared before the tabs are removed and rebuilt, so repeated calls, such
        // as after a refetch, do not stack duplicate listeners. Tabs are added before the new
        // listeners are attached, so the automatic selection of the first added tab loads no page.
        mainTabs.clearOnTabSelectedListeners();
        mainTabs.removeAllTabs();
        iconTabs.clearOnTabSelectedListeners();
        iconTabs.removeAllTabs();
        this.setupMainTabs();
        this.setupMiddleTabs();
    }

    private void setupMainTabs() {
        this.buildMainTabs();
        mainTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // Selecting a tab always loads its category. Reselecting reloads only when the current URL
        // differs from the category URL in a case-insensitive compare.
        mainTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                selectMainTab(position);

                populateSubTabs(position);

                String currentUrl = webView.getUrl();
                if (!currentUrl.equalsIgnoreCase(categories.get(position).getUrl())) {
                    showLoading();
                    String storeCode = storeHelper.getStoreCode(getContext());
                    String loadUrl = categories.get(position).getUrl();
                    loadUrl += "?___store=" + storeCode;
                    WebViewUtils.prepare(webView);
                    webView.loadUrl(loadUrl);
                }
                // Runs after selectMainTab, so this tab keeps its selected colours and "on" icon.
                setMainIconState(tab, true);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLoading();

                final int position = tab.getPosition();
                selectMainTab(position);
                populateSubTabs(position);
                String storeCode = storeHelper.getStoreCode(getContext());
                String loadUrl = categories.get(position).getUrl() + "?___store=" + storeCode;
                WebViewUtils.prepare(webView);
                webView.loadUrl(loadUrl);
                setMainIconState(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setMainIconState(tab, false);
            }
        });
    }

    /**
     * Builds one tab per category in list order, so a tab's position is its category's index. Each
     * tab gets a custom icon-and-text view showing the "off" icon, or a star when no icon URL is
     * set.
     */
    private void buildMainTabs() {
        ViewGroup.LayoutParams lp = mainTabs.getLayoutParams();
        lp.height = (int) getResources().getDimension(R.dimen.main_icon_height);
        mainTabs.setLayoutParams(lp);

        int position = 0;
        for (Category category : categories) {
            TabLayout.Tab tab = mainTabs.newTab().setText(category.getName());
            mainTabs.addTab(tab);
            IconTextBinding itb = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.redemption_tab_item, mainTabs, false);
            if (TextUtils.isEmpty(category.getIcons().getOff())) {
                itb.imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_title));
            } else {
                Glide.with(getContext())
                        .load(category.getIcons().getOff())
                        .into(itb.imageView);
            }
            itb.textView.setText(category.getName());
            // getTabAt(position) returns the tab just added, because the row was emptied before
            // building and position counts the additions.
            final TabLayout.Tab customTab = mainTabs.getTabAt(position);
            customTab.setCustomView(itb.getRoot());

            position += 1;
        }
    }

    /**
     * Moves both the main row and the wording row to the same position. select() is skipped when a
     * row already sits there; otherwise each row's listener would keep re-selecting the other.
     * Finally the main row is shown and the wording row hidden.
     */
    private void selectMainTab(int position) {
        if (!suppressTabSelection) {
            // Skipped during resetTabsToFirst so that the full top bar stays.
            updateAccountButton();
        }

        TabLayout.Tab main_tab = mainTabs.getTabAt(position);
        int currentIndex = mainTabs.getSelectedTabPosition();
        if (currentIndex != position) {
            main_tab.select();
        }
        setMainIconState(main_tab, true);

        TabLayout.Tab mid_tab = iconTabs.getTabAt(position);
        int mid_currentIndex = iconTabs.getSelectedTabPosition();
        if (mid_currentIndex != position) {
            mid_tab.select();
        }
        setMiddleTabHighlight(mid_tab, true);

        showMainTabsOnly();
    }

    private void setupMiddleTabs() {
        this.buildMiddleTabs();
        iconTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // Mirrors the main-row listener for the wording row, so both rows lead to the same
        // category load.
        iconTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                selectMainTab(position);
                populateSubTabs(position);

                String currentUrl = webView.getUrl();
                if (!currentUrl.equalsIgnoreCase(categories.get(position).getUrl())) {
                    showLoading();
                    String storeCode = storeHelper.getStoreCode(getContext());
                    String loadUrl = categories.get(position).getUrl();
                    loadUrl += "?___store=" + storeCode;
                    WebViewUtils.prepare(webView);
                    webView.loadUrl(loadUrl);

                }
                setMiddleTabHighlight(tab, true);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLoading();
                int position = tab.getPosition();
                selectMainTab(position);
                populateSubTabs(position);
                String storeCode = storeHelper.getStoreCode(getContext());
                String loadUrl = categories.get(position).getUrl() + "?___store=" + storeCode;
                WebViewUtils.prepare(webView);
                webView.loadUrl(loadUrl);
                setMiddleTabHighlight(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setMiddleTabHighlight(tab, false);
            }
        });
    }

    /**
     * Same order as the main row, so both rows share indexes. Titles start gray and dividers
     * hidden until setMiddleTabHighlight shows them.
     */
    private void buildMiddleTabs() {
        ViewGroup.LayoutParams lp = iconTabs.getLayoutParams();
        lp.height = (int) getResources().getDimension(R.dimen.mid_icon_height);
        iconTabs.setLayoutParams(lp);

        int position = 0;
        for (Category category : categories) {
            TabLayout.Tab tab = iconTabs.newTab().setText(category.getName());
            iconTabs.addTab(tab);
            SimpleCardBinding scb = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.redemption_wording_tab_item, iconTabs, false);

            scb.titleText.setText(category.getName());
            scb.titleText.setTextColor(getResources().getColor(R.color.gray_1000));
            scb.dividerView.setVisibility(View.GONE);

            final TabLayout.Tab customTab = iconTabs.getTabAt(position);
            customTab.setCustomView(scb.getRoot());
            position += 1;
        }
    }

    /**
     * Rebuilds the subcategory row for one category and colours it with that category's colour;
     * for example, category index 3 gets tab4. The listeners capture this category's subcategory
     * list, so they must be replaced on each rebuild, which the clear call does first.
     */
    private void populateSubTabs(int main_position) {
        final List<SubcategoriesItem> subcategories = categories.get(main_position).getSubcategories();
        subTabs.clearOnTabSelectedListeners();
        subTabs.removeAllTabs();
        this.showSubTabs();

        subTabs.setBackgroundColor(colorForPosition(main_position));
        subTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // As with the main row, tabs are built before the listener is attached, so the
        // automatically selected first tab loads no page.
        buildSubTabs(subcategories);

        subTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                String current_url = webView.getUrl();
                if (!current_url.equalsIgnoreCase(subcategories.get(position).getUrl())) {
                    showLoading();
                    String storeCode = storeHelper.getStoreCode(getContext());
                    String loadUrl = subcategories.get(position).getUrl();
                    loadUrl += "?___store=" + storeCode;
                    WebViewUtils.prepare(webView);
                    webView.loadUrl(loadUrl);
                }
                setSubTabHighlight(tab, true);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // The size check keeps a selection past the end of the captured list from loading
                // anything; the tab is still highlighted.
                if (subcategories.size() > position) {
                    showLoading();
                    String storeCode = storeHelper.getStoreCode(getContext());
                    String loadUrl = subcategories.get(position).getUrl();
                    loadUrl += "?___store=" + storeCode;
                    WebViewUtils.prepare(webView);
                    webView.loadUrl(loadUrl);
                }
                setSubTabHighlight(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setSubTabHighlight(tab, false);
            }
        });
    }

    /**
     * An empty subcategory list leaves an empty row, which is still visible.
     */
    private void buildSubTabs(List<SubcategoriesItem> subcategories) {
        ViewGroup.LayoutParams lp = subTabs.getLayoutParams();
        lp.height = (int) getResources().getDimension(R.dimen.mid_icon_height);
        subTabs.setLayoutParams(lp);

        int position = 0;
        for (SubcategoriesItem item : subcategories) {
            TabLayout.Tab tab = subTabs.newTab().setText(item.getName());
            subTabs.addTab(tab);
            SimpleCardBinding scb = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.redemption_wording_tab_item, subTabs, false);
            scb.titleText.setText(item.getName());
            scb.dividerView.setVisibility(View.GONE);
            final TabLayout.Tab customTab = subTabs.getTabAt(position);
            customTab.setCustomView(scb.getRoot());
            position += 1;
        }
    }

    private void setupScrollListener() {
        RedemptionFragment fragment = this;
        // The lambda forwards to onWebScrolled; removeScrollListener replaces it with a no-op.
        webView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            fragment.onWebScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    private void onWebScrolled(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Once the page scrolls more than 10 px down, the wording row replaces the main row.
        // Scrolling back up does not restore it; only selectMainTab does, or resetTabsToFirst,
        // which shows the main row alone.
        if (scrollY > 10) {
            showIconTabs();
        }
    }
}
