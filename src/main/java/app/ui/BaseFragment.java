/*
 * Common base for the app's fragments: it navigates and returns results through an attached
 * NavigationHost, relays connectivity changes to an optional NetworkStateListener, and offers
 * helpers that open settings, deep links, onboarding, the member card and the tab screen. A
 * broadcast receiver built in onCreate is registered in onResume and unregistered in onPause, so
 * those two calls stay paired. Results from a popped screen reach the target fragment under
 * request code 10000, are kept in savedArgs and handed to onRestoreArgs on the next view-state
 * restore. The sessionManager field is not created here; subclasses set it before refreshPoints
 * runs.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.applink.AppDeepLinkActivity;
import com.lanritro.loyalty.base.service.NetworkUpdateReceiver;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TransitionConfig;
import com.lanritro.loyalty.membercard.MemberCardActivity;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import java.lang.ref.WeakReference;

import app.api.LoyaltyApiClient;
import app.blur.BlurBuilder;
import app.cache.ImageCache;
import app.customer.CustomerSyncManager;
import app.dialog.LoadingDialog;
import app.tab.CartBadgeModel;
import app.util.AppUtils;
import app.util.LocaleHelper;
import app.util.RegistrationFields;

/**
 * Base fragment that supply a close button in the toolbar.
 */
public abstract class BaseFragment extends Fragment implements BackPressListener {
    public CustomerSyncManager sessionManager;
    public LoyaltyApiClient apiClient;
    protected LoadingDialog requestManager;
    /**
     * Set by subclasses; cleared in onDetach so no change is delivered to a detached fragment.
     */
    protected NetworkStateListener networkListener;
    private NavigationHost navigationHost;
    /**
     * Extras received under request code 10000; never cleared here, so each later view-state
     * restore passes them to onRestoreArgs again.
     */
    private Bundle savedArgs;
    private NetworkUpdateReceiver networkReceiver;

    /**
     * Allows opening the system settings for this app
     */
    public void openNotificationSettings() {
         Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package is put both under the plain app_package and app_uid keys and under
        // Settings.EXTRA_APP_PACKAGE; request code 2 is also used when opening the member card.
        intent.putExtra("app_package", getContext().getPackageName());
        intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
        startActivityForResult (intent, 2);
    }

    public void openDeepLink(){
        Intent mIntent = new Intent(getContext(), AppDeepLinkActivity.class);
        mIntent.setFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mIntent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    public void openOnBoarding(){
        Intent intent = new Intent(getContext(), OnBoardActivity.class);
        startActivityForResult (intent, 4, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    /**
     * The activity this fragment is attached to, or null when detached.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public void goBack(){
        if (getActivity()!=null) getActivity().onBackPressed();
    }

    protected void onRestoreArgs(Bundle args) {

    }

    public void showBlurredCard(View view, RegistrationFields.RedeemType type){
        if (view!=null) {
            // Blocks touches on the whole window while the blur runs and the card opens; onResume
            // clears the flag when this screen comes back.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Captures the view, applies a black tint at alpha 60 of 255 with radius 5 and
            // sampling 16, and hands the resulting drawable to onBlurred.
            BlurBuilder.with(getContext())
                    .onBlurred(bitmapDrawable -> onBlurredImage(type, bitmapDrawable))
                    .color(Color.argb(60, 0, 0, 0))
                    .radius(5)
                    .sampling(16)
                    .capture(view)
                    .into(null);
        }
    }

    private void onBlurredImage(RegistrationFields.RedeemType type, BitmapDrawable result){
        startMemberCardActivity(result, type);
    }

    private void startMemberCardActivity(BitmapDrawable result, RegistrationFields.RedeemType type){
        // The bitmap travels through the static ImageCache field rather than the intent, so it is
        // set before the activity starts.
        ImageCache.bitmap = result.getBitmap();
        Intent myIntent = new Intent(getContext(), MemberCardActivity.class);
        myIntent.putExtra("memberCardPage",type);
        startActivityForResult(myIntent, 2, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }


    public final void closeWithResult() {
        finishWithResult(null, null);
    }

    /**
     * Allows sending data back to the caller via a result data bundle
     *
     * @param extras data bundle
     */
    protected final void finishWithResult(Bundle extras, TransitionConfig transition) {
        // Without a host nothing is popped or delivered; closeWithResult passes null extras, so it
        // only pops.
        if (navigationHost != null) {
            navigationHost.popWithResult(transition);

            if (getTargetFragment() != null && extras != null) {
                Intent data = new Intent();
                data.putExtras(extras);
                // Calls the target's onActivityResult directly, with the same request code that
                // onActivityResult here checks before saving the extras.
                getTargetFragment().onActivityResult(10000, Activity.RESULT_OK, data);
            }
        }
    }

    /**
     * Navigate a new screen.
     *
     * @param fragment to be showed on the next screen.
     */
    public final void navigateTo(BaseFragment fragment) {
        navigateWithResult(fragment, null);
    }

    public final void navigateWithResult(BaseFragment fragment, TransitionConfig transition) {
        if (navigationHost != null) navigationHost.navigateTo(fragment, transition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result under this code is stored; other codes just reach the
        // superclass.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            savedArgs = data.getExtras();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context that is not a NavigationHost leaves navigationHost null, making navigateTo,
        // navigateWithResult and finishWithResult do nothing.
        if (context instanceof NavigationHost) {
            navigationHost = (NavigationHost) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the language through LocaleHelper before the loading dialog and receiver are
        // built from this context.
        LocaleHelper.applyLanguage(getContext());
        requestManager = new LoadingDialog(new WeakReference<>(getContext()));
        networkReceiver = new NetworkUpdateReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                // No active network counts as disconnected; the result is passed on only if a
                // listener is set.
                boolean connected = activeNetwork != null && activeNetwork.isConnected();

                if (networkListener != null) networkListener.onNetworkChanged(connected);
            }
        };
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigationHost = null;
        networkListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) button closes the screen through closeWithResult, with no result
        // data.
        if (item.getItemId() == android.R.id.home) {
            closeWithResult();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pair with the registration in onResume, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(networkReceiver);
        AppUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Re-enables touches that showBlurredCard disabled before opening the member card.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedArgs != null) {
            onRestoreArgs(savedArgs);
        }
    }

    protected final void setupToolbar(Toolbar toolbar) {
        // Does nothing unless the host is an AppCompatActivity; after setting the toolbar as
        // action bar its title display is turned off.
        if (getActivity() == null || !(getActivity() instanceof AppCompatActivity))
            return;

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Implemented by the attaching context, as checked in onAttach; both methods receive the
     * optional transition, which may be null.
     */
    public interface NavigationHost {
        void navigateTo(BaseFragment fragment, TransitionConfig transition);


        void popWithResult(TransitionConfig transition);
    }

    public interface NetworkStateListener {
        void onNetworkChanged(Boolean networkAvailable);
    }

    protected void goToTabs(){
        startActivity(new Intent(getContext(), TabActivity.class));
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.fade_out);
    }

    protected void refreshPoints(WeakReference<Context> contextRef){
        // Skips all fetches when offline; the level list is fetched only when the customer's point
        // status list is null or empty.
        if (AppUtils.isNetworkAvailable(contextRef)) {
            sessionManager.fetchHouseholdProfiles();
            sessionManager.fetchCustomerStatus();
            sessionManager.fetchCustomerInfo();
            sessionManager.fetchUnreadMessagesCount();
            if(Customer.getInstance().getPointStatusItemModelList()==null || Customer
                    .getInstance()
                    .getPointStatusItemModelList().size()==0)
                sessionManager.fetchLevelList();
        }
    }

    public void startSync(){
        // The cart count is refreshed only for a logged-in customer.
        if (Customer.getInstance().isLogin(getContext()))
            CartBadgeModel.getInstance().refreshCartCount(new WeakReference<>(getContext()));
    }
}
