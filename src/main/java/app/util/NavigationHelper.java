package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.lanritro.loyalty.applink.DeepLinkRouter;
import com.lanritro.loyalty.applink.DeepLinkRouter.LinkType;
import com.lanritro.loyalty.base.activity.WebViewActivity;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TabConfig.TabType;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.UpdateInboxStatus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.WebViewBlacklist;
import okhttp3.ResponseBody;

/**
 * Static navigation helpers with no state of their own; every method needs a live Activity or
 * Context from the caller.
 */
public class NavigationHelper {

    /**
     * Constructs an Intent for TabActivity with bundled routing information.
     * Resolves URLs to tab types or defaults to redemption if not specified.
     *
     * @param context   Application context.
     * @param command   Bundle containing optional URL, message ID, content, and routing path.
     * @param flags     Activity launch flags.
     * @return A configured Intent to launch TabActivity.
     */
    public static Intent buildTabIntent(Context context, Bundle command, int flags) {
        Intent intent = new Intent(context, TabActivity.class);
        Bundle bundle = new Bundle();

        // Extract raw routing info
        String pathType = command.getString("RoutingPath");
        // A missing or empty RoutingPath falls back to the redemption tab, stored as the TabType's
        // string form, so the receiver must compare strings.
        pathType = TextUtils.isEmpty(pathType)
                ? String.valueOf(TabType.TAB_REDEMPTION)
                : pathType;

        // A non-empty "url" always takes precedence: pathType, including its redemption fallback,
        // is only used when url is null or empty.
        String urlType = command.getString("url");
        String messageId = command.getString("message_id");
        String content = command.getString("message");

        // Resolve final routing path
        String finalPath = !TextUtils.isEmpty(urlType)
                ? resolveTabFromUrl(context, urlType)
                : pathType;

        // Pack and return
        bundle.putString("message_id", messageId);
        // message_id and message are copied even when absent; Bundle.putString stores null values
        // as-is.
        bundle.putString("message", content);
        bundle.putString("RoutingPath", finalPath);

        intent.putExtras(bundle);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(flags);
        return intent;
    }

    /**
     * Opens a WebView screen using a title from string resource ID.
     *
     * @param activity        Source activity.
     * @param url             URL to open.
     * @param titleResId      Resource ID of title string.
     * @param screenKey       Screen key.
     */
    public static void openWebViewByResId(Activity activity, String url, int titleResId, String screenKey) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The title is resolved through the application context. The method flag is always 0 and a
        // new WebViewActivity intent is built for each call.
        navigateToActionUrl(activity, url, activity.getApplicationContext().getString(titleResId), screenKey, 0, intent);
    }

    /**
     * Opens a WebView screen with provided title string.
     *
     * @param activity        Source activity.
     * @param url             WebView content URL.
     * @param title           Screen title string.
     * @param screenKey       Screen key.
     */
    public static void openWebView(Activity activity, String url, String title, String screenKey) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        navigateToActionUrl(activity, url, title, screenKey, 0, intent);
    }

    /**
     * Navigates to a standard action URL in the WebView, or falls back to external browser if blacklisted.
     *
     * @param activity Activity context.
     * @param url      Target URL to open.
     * @param title    Display title.
     * @param screenKey Screen key.
     * @param method   Method flag passed to the WebView.
     * @param intent   Intent used to open the WebView.
     */
    public static void navigateToActionUrl(Activity activity, String url, String title, String screenKey, int method, Intent intent) {
        // Blacklisted URLs skip the in-app WebView and go to whatever external app handles
        // ACTION_VIEW. If no app can handle it, the exception is only logged and nothing opens.
        // The passed intent is not launched in that case.
        if (WebViewBlacklist.getInstance(activity.getApplicationContext()).isBlacklisted(url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.d("TG", "navigateToActionURL: ActivityNotFoundException");
                e.printStackTrace();
            }
            return;
        }

        // Extra keys are plain strings, so a mismatch with the reading screen is not caught at
        // compile time.
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("SCREENKEY", screenKey);
        intent.putExtra("METHOD", method);

        // Every WebView launch here uses request code 0, so onActivityResult cannot tell them
        // apart by code.
        activity.startActivityForResult(intent, 0);
        // Must come right after startActivity to affect this transition: the new screen fades in
        // and the old one has no exit animation.
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * Opens a WebView without JWT login context.
     *
     * @param activity   Activity context.
     * @param url        Target URL.
     * @param title      WebView screen title.
     * @param screenKeyResId Screen key.
     */
    public static void navigateToActionUrlWithoutLogin(Activity activity, String url, String title, String screenKeyResId) {
        // Same external-browser fallback as navigateToActionUrl.
        if (WebViewBlacklist.getInstance(activity.getApplicationContext()).isBlacklisted(url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.d("TG", "navigateToActionURLWithoutLogin: ActivityNotFoundException");
                e.printStackTrace();
            }
            return;
        }

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("SCREENKEY", screenKeyResId);
        // Unlike navigateToActionUrl, METHOD is fixed at 0 and JWTLOGIN is explicitly false.
        intent.putExtra("METHOD", 0);
        intent.putExtra("JWTLOGIN", false);

        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * Relaunches the app with a specified intent in a new task, clearing activities above it.
     * Preserves deep link path if present.
     *
     * @param targetIntent New intent to launch.
     * @param sourceActivity Current activity to finish.
     */
    public static void relaunchWithIntent(Intent targetIntent, Activity sourceActivity) {
        // This replaces any flags the caller had already set on targetIntent.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Retain deep link path if applicable
        Uri incomingUri = sourceActivity.getIntent().getData();
        // Only the path of the launching URI is forwarded; scheme, host and query are dropped.
        // With no URI, no RoutingPath extra is added.
        if (incomingUri != null) {
            targetIntent.putExtra("RoutingPath", incomingUri.getPath());
        }

        sourceActivity.startActivity(targetIntent);
        sourceActivity.overridePendingTransition(0, android.R.anim.fade_out);
        // Finishing after the start takes the source out of the back stack; the fade_out above
        // applies to it as it leaves.
        sourceActivity.finish();
    }

    /**
     * Relaunches TabActivity with a URI to be opened in the browser.
     *
     * @param activity Activity context.
     * @param webLink  Target URL as Uri.
     */
    public static void openBrowserTab(Activity activity, Uri webLink) {
        Intent intent = new Intent(activity, TabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uri is Parcelable, so it is passed as a Parcelable extra under "openBrowserUri".
        intent.putExtra("openBrowserUri", webLink);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, android.R.anim.fade_out);
        activity.finish();
    }

    /**
     * Resolves internal URL to be routed to a specific tab.
     *
     * @param context Application context.
     * @param targetUrl Target URL string.
     * @return Tab key string for TabConfig.
     */
    private static String resolveTabFromUrl(Context context, String targetUrl) {
        // Maps internal links to specific tab types
        LinkType linkType = DeepLinkRouter.resolveLinkType(targetUrl.toLowerCase());
        // The link type is matched on a lowercased copy, while the Uri built here keeps the
        // original casing.
        DeepLinkRouter.handleDeepLink(Uri.parse(targetUrl), linkType);

        // resolveLinkType must not return null, because a switch on a null enum throws
        // NullPointerException. Registration and Cart depend on login: logged-out users land on
        // redemption. Any type not listed goes to the rewards tab.
        switch (linkType) {
            case Rewards:
                return String.valueOf(TabType.TAB_REWARDS);
            case Account:
                return String.valueOf(TabType.TAB_PROFILE);
            case Registration:
                return Customer.getInstance().isLogin(context)
                        ? String.valueOf(TabType.TAB_PROFILE)
                        : String.valueOf(TabType.TAB_REDEMPTION);
            case CampaignDetail:
                return String.valueOf(TabType.TAB_REWARDS);
            case WishList:
                return String.valueOf(TabType.TAB_WISHLIST);
            case Household:
                return String.valueOf(TabType.TAB_PROFILE);
            case TabCategory:
                return String.valueOf(TabType.TAB_CATEGORY);
            case Cart:
                return Customer.getInstance().isLogin(context)
                        ? String.valueOf(TabType.TAB_CART)
                        : String.valueOf(TabType.TAB_REDEMPTION);
            case Redemption:
            case Category:
            case MagentoOther:
            case Website:
            case Media:
                return String.valueOf(TabType.TAB_REDEMPTION);
            default:
                return String.valueOf(TabType.TAB_REWARDS);
        }
    }

    /**
     * Pops the backstack of a FragmentManager by a given count.
     *
     * @param fragmentManager Source FragmentManager.
     * @param size Number of entries to pop.
     */
    public static void popBackStack(FragmentManager fragmentManager, int size) {

        // The entry count is checked once, before the loop. size is not capped by it, and a size
        // of zero or less pops nothing.
        if(fragmentManager.getBackStackEntryCount()>0) {
            for (int i = 0; i < size; ++i)
                fragmentManager.popBackStack();
        }
    }

    /**
     * messageId must be decimal integer text; Integer.valueOf throws NumberFormatException on null
     * or other text before any request is built.
     */
    public static void markMessageRead(Activity activity, String messageId) {
        UpdateInboxStatus updateInboxStatus = new UpdateInboxStatus();
        updateInboxStatus.setMessageIdList(new ArrayList<>());
        List<Integer> messageIdList = updateInboxStatus.getMessageIdList();
        messageIdList.add(Integer.valueOf(messageId));
        updateInboxStatus.setMessageIdList(messageIdList);
        updateInboxStatus.setStatus(2);
        // Both callback methods are empty, so the outcome of the status update is never reported
        // back to the caller.
        LoyaltyApiClient.create(new WeakReference<>(activity.getApplicationContext()), RegistrationFields.ConnectorType.CONNECTOR)
                .updateInboxStatus(updateInboxStatus)
                .enqueue(new ApiCallback<ResponseBody>(activity) {
                    @Override
                    public void hideProgress() {
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse response) {
                    }
                });
    }
}
