/*
 * Exposes methods that page JavaScript can call; WebViewTabFragment registers them on its WebView
 * under the name "Android". Each button handler first checks the customer's login state. A
 * logged-in customer gets a tracking event and, for cart and wish-list actions, a sync on the
 * hosting fragment. A guest is sent to onboarding instead. Only weak references to the fragment,
 * and to the context taken from it at construction, are held, and both are read again on every
 * call.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import app.event.JwtEvent;
import app.tracking2.Tracker;
import app.ui.BaseFragment;

public class JsBridge {
    private WeakReference<Context> contextRef;
    private WeakReference<BaseFragment> fragmentRef;

    /**
     * Reads the fragment's context once, here, so the referenced fragment must still be reachable
     * and attached when the bridge is built; every later call keeps using this captured context.
     */
    public JsBridge(final WeakReference<BaseFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
        this.contextRef = new WeakReference<>(fragmentRef.get().getContext());
    }

    @JavascriptInterface
    public void compareProductButtonOnClick() {
        // Unlike the cart and wish-list handlers, a logged-in comparison click only records the
        // event and triggers no sync.
        if( Customer.getInstance().isLogin(contextRef.get()) ){
            Tracker.getInstance(contextRef.get()).trackEvent("Items Comparison");
        } else {
            fragmentRef.get().openOnBoarding();
        }
    }

    @JavascriptInterface
    public void cartButtonOnClick() {
        if( Customer.getInstance().isLogin(contextRef.get()) ){

            Tracker.getInstance( contextRef.get() ).trackEvent("Add Item to Shopping Cart");
            fragmentRef.get().startSync();

        } else {
            fragmentRef.get().openOnBoarding();
        }
    }

    @JavascriptInterface
    public void cartRemoveButtonOnClick() {
        if( Customer.getInstance().isLogin(contextRef.get()) ){
            Tracker.getInstance(contextRef.get()).trackEvent("Remove Item from Shopping Cart");
            fragmentRef.get().startSync();
        } else {
            fragmentRef.get().openOnBoarding();
        }
    }

    @JavascriptInterface
    public void wishListButtonOnClick() {
        if( Customer.getInstance().isLogin(contextRef.get()) ){
            Tracker.getInstance(contextRef.get()).trackEvent("Add Item to Wish List");

            // Adding to the wish list defers the sync by 2000 ms; the runnable re-reads the weak
            // reference and skips the sync if the fragment is gone by then.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseFragment fragment = fragmentRef.get();
                    if (fragment != null) {
                        fragment.startSync();
                    }
                }
            }, 2000);

        } else {
            fragmentRef.get().openOnBoarding();
        }
    }

    @JavascriptInterface
    public void wishRemoveButtonOnClick() {
        if( Customer.getInstance().isLogin(contextRef.get()) ){

            Tracker.getInstance(contextRef.get()).trackEvent("Remove Item from Wish List");

            fragmentRef.get().startSync();

        } else {
            fragmentRef.get().openOnBoarding();
        }
    }

    @JavascriptInterface
    public void jwtNotAvailable() {
        Log.d("TG", "EventBus: jwtNotAvailable");

        // Needs no login check: it only broadcasts a JwtEvent to whatever subscribers are
        // registered on the default EventBus.
        EventBus.getDefault().post(new JwtEvent("jwtNotAvailable"));
    }

    @JavascriptInterface
    public void shareButtonOnClick(String url) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String subject;
        // The subject depends on login: a logged-in customer's full name is formatted into one
        // string resource, while a guest gets a fixed one.
        if(Customer.getInstance().isLogin(contextRef.get()) ){
            subject = String.format(contextRef.get().getString(2131755805),Customer.getInstance().getFullName());
        }else{
            subject = contextRef.get().getString(2131755806);
        }
        String text = contextRef.get().getString(2131755804);
        // The body template receives the shared url first and the two fragment strings after it,
        // so its placeholders must expect them in that order.
        text = String.format(text, url,
                fragmentRef.get().getString(2131755361),
                fragmentRef.get().getString(2131755063));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The subject is repeated at the top of EXTRA_TEXT, separated from the body by a blank
        // line, so it also appears in the shared text itself.
        sendIntent.putExtra(Intent.EXTRA_TEXT, subject + "\n\n" + text);
        Intent shareIntent = Intent.createChooser(sendIntent, "");
        fragmentRef.get().startActivity(shareIntent);
    }

}
