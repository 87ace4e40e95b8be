/*
 * Entry point for app links and notification launches, which decides where the app opens. onCreate
 * starts an update check and a blacklist fetch. The UpdateChecker callbacks then either show an
 * update dialog or call startRouting directly; declining the dialog also leads to startRouting.
 * startRouting shows a blurred permission screen on first run, or resolves a URI from the intent
 * and opens the tab activity with a RoutingPath extra. Logged-in users launched without a link
 * also get their token verified in the background. onResume repeats the update check once more
 * than five seconds have passed.
 */
package com.lanritro.loyalty.applink;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.dialog.UpdateChecker;
import app.dialog.WebViewBlacklist;
import retrofit2.Response;
import app.tracking2.Tracker;
import app.util.RegistrationFields;
import app.util.AppUtils;
import app.util.AuthorCookieStore;
import app.util.DeviceIdCache;
import app.util.LocaleHelper;
import app.util.NavigationHelper;
import app.util.SessionManager;

import app.blur.BlurBuilder;

import app.base.BaseActivity;
import app.cache.ImageCache;

import app.event.MessageEvent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TabConfig;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.sso.VerifyJSONWebToken;
import com.lanritro.loyalty.onboard.OnBoardActivity;
import com.lanritro.loyalty.permission.PermissionActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class AppLinkReceiverActivity extends BaseActivity implements UpdateChecker.UpdateCallback {

    /**
     * Set in onCreate; onResume and the update dialog read it, so neither may run before onCreate.
     */
    public UpdateChecker versionChecker;
    private WeakReference<Context> contextRef;
    /**
     * Minimum gap, in milliseconds, between update checks triggered from onResume.
     */
    private static int resumeTimeoutMs = 5000;
    /**
     * Null until the first onResume, then the time of the first resume or of the last recheck.
     */
    private DateTime lastResumeTime;

    /**
     * Used when the intent carries no link: logs a push click if a message id is present, then
     * opens the tab activity.
     */
    private void routeToTabActivity(Bundle bundle) {
        String messageId = bundle.getString("message_id");
        if (!TextUtils.isEmpty(messageId)) {
            /*send statistic analysis*/
            Tracker tracker = Tracker.getInstance(getApplicationContext());
            HashMap<String, Object> statMap = new HashMap<>();
            statMap.put("messageId", messageId);
            tracker.trackEventWithData("Click Push Message", statMap);
        }
        if (Customer.getInstance().isLogin(getApplicationContext())) {
            // The token check is only enqueued. The activity starts TabActivity and finishes below
            // without waiting for the response.
            if (AppUtils.isNetworkAvailable(new WeakReference<>(getApplicationContext()))) {
                checkTokenAndSignIn(new WeakReference<>(getApplicationContext()));
            }
        }
        Intent intent = new Intent(this, TabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // No enter animation; the closing screen fades out.
        overridePendingTransition(0, android.R.anim.fade_out);
        finish();
    }

    /**
     * Logs the link, then maps its resolved type to the tab that TabActivity should open, stored
     * under "RoutingPath" in the bundle.
     */
    private void routeDeepLink(Uri deepLinkUri, Bundle bundle) {
        Tracker tracker = Tracker.getInstance(getApplicationContext());
        HashMap<String, Object> statMap = new HashMap<>();
        statMap.put("deeplinkUrl", deepLinkUri.toString());
        tracker.trackEventWithData("Click Push Deeplink", statMap);
        // A blacklisted URL opens in a browser tab, and the method returns before any link
        // resolution or tab routing.
        if (WebViewBlacklist.getInstance(getApplicationContext()).isBlacklisted(deepLinkUri.toString())) {
            NavigationHelper.openBrowserTab(this, deepLinkUri);
            return;
        }
        // Only the lowercased string is used to resolve the type. handleDeepLink still receives
        // the original URI with its case intact.
        DeepLinkRouter.LinkType linkType = DeepLinkRouter.resolveLinkType(deepLinkUri.toString().toLowerCase());
        DeepLinkRouter.handleDeepLink(deepLinkUri, linkType);
        // Types without a case leave "RoutingPath" as it arrived in the launch extras, which may
        // be absent.
        switch (linkType) {
            case Redemption:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REDEMPTION));
                break;
            case WishList:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_WISHLIST));
                break;
            case Rewards:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REWARDS));
                break;
            case Account:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_PROFILE));
                break;
            // Registration and Cart depend on login state: a logged-in user goes to the profile or
            // cart tab, and a guest goes to the redemption tab.
            case Registration:
                if (Customer.getInstance().isLogin(getApplicationContext())) {
                    bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_PROFILE));
                } else {
                    bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REDEMPTION));
                }
                break;
            case Category:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REDEMPTION));
                break;
            case TabCategory:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_CATEGORY));
                break;
            case Cart:
                if (Customer.getInstance().isLogin(getApplicationContext())) {
                    bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_CART));
                } else {
                    bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REDEMPTION));
                }
                break;
            case MagentoOther:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REDEMPTION));
                break;
            case Media:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REDEMPTION));
                break;
            case Household:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_PROFILE));
                break;
            case CampaignDetail:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REWARDS));
                break;
            case Website:
                bundle.putString("RoutingPath", String.valueOf(TabConfig.TabType.TAB_REDEMPTION));
                break;
        }

        // NEW_TASK with CLEAR_TASK removes any existing task, so the tab activity opens as the
        // only screen.
        Intent intent = NavigationHelper.buildTabIntent(this, bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Runs only after the update decision, either when no update is found or when the user
     * declines one.
     */
    private void startRouting() {
        LocaleHelper.applyLanguage(this);
        setContentView(R.layout.activity_applink_receiver);
        Customer.getInstance().load(getApplicationContext());

        SharedPreferences preferences = getSharedPreferences("OnBoardPermission", MODE_PRIVATE);
        // Defaults to true, so the permission screen is shown whenever no value has been stored
        // under this key.
        boolean needPermission = preferences.getBoolean("OnBoardPermission", true);
        final View viewContainer = findViewById(R.id.root_layout);

        if (needPermission && viewContainer != null) {
            // Waits for the first layout pass so the root view has a size when it is captured for
            // the blur. The listener removes itself, so it fires only once.
            getWindow().getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getWindow().getDecorView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        showPermissionAfterLayout(viewContainer);
                    }
                });
            // Routing stops here, and the permission flow takes over.
            return;
        }
        Uri deepLinkUri = getIntent().getData();
        Bundle bundle = getIntent().getExtras();
        // A plain launcher start and many browser links carry no extras.
        if (bundle == null) bundle = new Bundle();
        if (deepLinkUri == null) {
            // A notification can carry the link as a "url" extra instead of intent data.
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                deepLinkUri = Uri.parse(url);
            }
        } else {
            deepLinkUri = Uri.parse(deepLinkUri.toString().replace("#!/", ""));
        }

        // An empty URI string counts as no link and goes to the plain tab route.
        if (deepLinkUri != null && !TextUtils.isEmpty(deepLinkUri.toString())) {
            routeDeepLink(deepLinkUri, bundle);
        } else {
            routeToTabActivity(bundle);
        }
    }

    private void showPermissionAfterLayout(View viewContainer) {
        navToPermissionActivity(viewContainer);
    }

    private void showBlurredPermission(BitmapDrawable drawable) {
        openPermissionScreen(drawable);
    }

    /**
     * Sends the value cached by DeviceIdCache as a JWT to verifyJwt. Nothing is sent if that value
     * is empty. The parameter hides the field of the same name.
     */
    public void checkTokenAndSignIn(final WeakReference<Context> contextRef) {
        String refreshToken = DeviceIdCache.getInstance().getDeviceId(contextRef.get());
        if (!TextUtils.isEmpty(refreshToken)) {
            VerifyJSONWebToken verifyToken = new VerifyJSONWebToken();
            verifyToken.setToken(refreshToken);
            final AppLinkReceiverActivity activity = this;
            // Unauthorized and bad-request responses both relaunch onto OnBoardActivity after the
            // base handling.
            ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(this) {
                @Override
                public void handleUnauthorized() {
                    super.handleUnauthorized();
                    final Intent boardIntent = new Intent(AppLinkReceiverActivity.this, OnBoardActivity.class);
                    NavigationHelper.relaunchWithIntent(boardIntent, (Activity) activity);
                }

                @Override
                public void handleBadRequest(Response<ResponseBody> body) {
                    super.handleBadRequest(body);
                    final Intent boardIntent = new Intent(AppLinkReceiverActivity.this, OnBoardActivity.class);
                    NavigationHelper.relaunchWithIntent(boardIntent, (Activity) activity);
                }

                @Override
                public void hideProgress() {
                }

                @Override
                public void handleSuccessResponse(ApiResponse response) {
                    Uri deepLinkUri = getIntent().getData();
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null && deepLinkUri != null) {
                        // Copies the link path into the extras as the routing path.
                        bundle.putString("RoutingPath", deepLinkUri.getPath());
                    }
                    if (bundle != null && bundle.getString("message_id") != null) {
                        NavigationHelper.markMessageRead((Activity) activity, bundle.getString("message_id"));
                    }
                    // The new token is saved from the response text, and a "refreshToken" event is
                    // posted for any subscribers.
                    SessionManager.saveTokenFromJson(response.toString(), getApplicationContext());
                    EventBus.getDefault().post(new MessageEvent("refreshToken"));
                }

            };
            LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR).verifyJwt(verifyToken).enqueue(callback);
        }
    }

    /**
     * The blurred image reaches the permission screen through the static ImageCache.bitmap field,
     * not through the intent.
     */
    public void openPermissionScreen(BitmapDrawable drawable) {
        ImageCache.bitmap = drawable.getBitmap();
        Intent intent = new Intent(this, PermissionActivity.class);
        intent.putExtra("PERMISSION_TYPE", 3);
        startActivityForResult(intent, 1);
        finish();
    }

    @Override
    public void onUpdateAvailable() {
        // A forced update shows a single-button dialog; otherwise the dialog has two buttons. The
        // choice is also recorded in the shared UpdateState.
        MessageDialog.DialogType dialogType;
        if (versionChecker.isForceUpdate()) {
            dialogType = MessageDialog.DialogType.APP_VERSION_FORCE_UPDATE;
        } else {
            dialogType = MessageDialog.DialogType.APP_VERSION_UPDATE;
        }
        MessageDialog messageDialog = new MessageDialog(new WeakReference<>(this), dialogType,
                new MessageDialog.ButtonListener() {
                    @Override
                    public void onPositive() {
                        // Treats the checker's update message as a URL to open, then closes this
                        // screen without routing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionChecker.getUpdateMessage())));
                        finish();
                    }

                    @Override
                    public void onNeutral() {
                    }

                    @Override
                    public void onNegative() {
                        // Declining an optional update continues normal routing.
                        startRouting();
                    }
                });
        if (versionChecker.isForceUpdate()) {
            UpdateChecker.UpdateState.getInstance().setForceUpdate(true);
            messageDialog.showOneButton();
        } else {
            UpdateChecker.UpdateState.getInstance().setForceUpdate(false);
            messageDialog.showTwoButtons();
        }
    }

    @Override
    public void onUpdateSkipped() {
        startRouting();
    }

    public void navToPermissionActivity(View surface) {
        // With a null surface nothing happens, and routing never continues from this path.
        if (surface != null) {
            // Captures the surface with a translucent black tint, radius 5 and sampling 16. The
            // result goes through showBlurredPermission to openPermissionScreen.
            BlurBuilder.with(getBaseContext()).onBlurred(this::showBlurredPermission)
                .color(Color.argb(60, 0, 0, 0))
                .radius(5)
                .sampling(16)
                .capture(surface).into(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLanguage(this);
        setContentView(R.layout.activity_applink_receiver);
        Customer.getInstance().load(getApplicationContext());
        // Logged-in users have every cookie flagged with markAllNeedAuthor before anything loads.
        if (Customer.getInstance().isLogin(AppLinkReceiverActivity.this)) {
            AuthorCookieStore.markAllNeedAuthor(AppLinkReceiverActivity.this);
        }
        contextRef = new WeakReference<>(getApplicationContext());
        versionChecker = new UpdateChecker(new WeakReference<>(this), this);
        // Routing waits for this check's callback: either onUpdateAvailable or onUpdateSkipped.
        versionChecker.checkForUpdate();
        WebViewBlacklist.getInstance(this).fetchBlackList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent keeps returning the intent that first launched the
        // activity.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only records the time, so it never triggers a second check right after
        // onCreate.
        if (lastResumeTime == null) {
            lastResumeTime = DateTime.now();
        }
        DateTime now = DateTime.now();
        // Example: first resume at 0 ms, next at 3000 ms gives no check; a resume at 7000 ms gives
        // 7000 > 5000, so it checks and resets the mark to 7000.
        if (now.getMillis() - lastResumeTime.getMillis() > resumeTimeoutMs) {
            lastResumeTime = DateTime.now();
            versionChecker.checkForUpdate();
        }
    }
}
