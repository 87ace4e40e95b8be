/*
 * Claims a geolocation earning rule for a campaign: requestLocation puts the button into its
 * loading state, reads the best last known device fix and, if there is one, sendLocation posts it
 * with the campaign and earning rule ids for the current customer. The caller hears back through
 * the weakly held GeolocationCallback, either onEarnSuccess or onResult with a message. Before
 * each request a formatted per-customer value is written to shared preferences. The
 * LocationListener methods only log; the listener is registered just while the last known fixes
 * are read.
 */
package app.campaign;

import retrofit2.Response;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.ui.BaseFragment;
import app.util.RegistrationFields;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.ApiearningRulegeolocationcustomercustomerIdEarningRule;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.GeolocationEarningRule;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.ResponseBody;

public class GeolocationEarning implements LocationListener {

    /**
     * Taken from the fragment at construction; used for resources, preferences, permission checks
     * and the API client.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<BaseFragment> fragmentRef;
    /**
     * Weak, so the callback object must be kept alive elsewhere; if it has been collected, get()
     * returns null and any reply throws.
     */
    private WeakReference<GeolocationCallback> callbackRef;
    private Campaign campaign;
    private LPLoadingButtonView button;

    public interface GeolocationCallback {
        void onResult(String message);
        void onEarnSuccess();
    }

    public GeolocationEarning(WeakReference<BaseFragment> fragmentRef, Campaign campaign, LPLoadingButtonView button, GeolocationCallback callback) {
        this.fragmentRef = fragmentRef;
        this.contextRef = new WeakReference<>(fragmentRef.get().getContext());
        this.campaign = campaign;
        this.button = button;
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * Runs asynchronously: the request is enqueued and this returns at once.
     */
    public void sendLocation(BigDecimal latitude, BigDecimal longitude) {

            GeolocationEarningRule body = new GeolocationEarningRule();
            body.setCampaignId(campaign.getCampaignId());
            ApiearningRulegeolocationcustomercustomerIdEarningRule earningRule = new ApiearningRulegeolocationcustomercustomerIdEarningRule();
            earningRule.setEarningRuleId(campaign.getEarningRuleId());

            earningRule.setLatitude(latitude);
            earningRule.setLongitude(longitude);

            body.setEarningRule(earningRule);


            // The resource string is a format pattern with the customer id as its argument; the
            // result is stored under the key HaskApi in the private ApiObject preferences.
            String haskApi = String.format(contextRef.get().getString(R.string.junihash),  Customer.getInstance().getStatus().getCustomerId());
            SharedPreferences.Editor editor = contextRef.get().getSharedPreferences("ApiObject", Context.MODE_PRIVATE).edit();
            editor.putString("HaskApi", haskApi);
            // commit() writes synchronously, so the value is stored before the request below is
            // created.
            editor.commit();


            // Uses the HAWK connector and the customer id from the customer's status.
            LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.HAWK_CONNECTOR).createGeolocationEarningRule( Customer.getInstance().getStatus().getCustomerId(), body).enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
                @Override
                public void hideProgress() {
                }

                // Every outcome except handleSuccessResponse ends in onResult, with an empty
                // string when there is no specific text. handleSuccessResponse goes to onEarnSuccess
                // instead.
                @Override
                public void handleUnauthorized() {
                    // The base handling runs first, then the caller is told with an empty message.
                    super.handleUnauthorized();
                    callbackRef.get().onResult("");
                }

                @Override
                public void handleBadRequest(Response<ResponseBody> response) {
                    try {
                        // The error body is read as text and matched by substring; only a body
                        // containing "limit exceeded" maps to the earning limit message.
                        String jsonBody = response.errorBody().string();
                        if (jsonBody.contains("limit exceeded")) {
                            String message = contextRef.get().getString(R.string.gen_common_earning_limit_message);
                            callbackRef.get().onResult(message);
                        }
                        else {
                            callbackRef.get().onResult("");
                        }
                    } catch (IOException e) {
                        // A body that cannot be read is treated like an unmatched error.
                        e.printStackTrace();
                        callbackRef.get().onResult("");
                    }

                }

                @Override
                public void handleSuccessResponse(app.api.ApiResponse response) {
                    callbackRef.get().onEarnSuccess();
                }

            });


    }

    /**
     * Returns null when permission is missing, when no provider is enabled or when no enabled
     * provider has a last known fix. Both fine and coarse location must be granted. The parameter
     * shadows the field: the permission checks use the field, the LocationManager lookup uses the
     * parameter.
     */
    public Location findLastLocation(WeakReference<Context> contextRef) {
        boolean allowed = androidx.core.content.ContextCompat.checkSelfPermission(this.contextRef.get(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this.contextRef.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        Location currentBestLocation = null;
        if (allowed) {
            LocationManager mLocationManager = (LocationManager) contextRef.get().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = mLocationManager.getProviders(true);
            Location bestLocation = null;
            // keep the most accurate last known fix over all enabled providers
            for (String provider : providers) {
                // Registers this listener on each provider with a 10 ms minimum interval and 1000
                // m minimum distance; all registrations are removed right after the loop, so any
                // updates only get logged.
                mLocationManager.requestLocationUpdates(provider, 10, 1000, this);
                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // Smaller accuracy means a tighter fix: a GPS fix at 8 m beats a network fix at 40
                // m whatever order the providers come in.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            mLocationManager.removeUpdates(this);
            currentBestLocation = bestLocation;
        }
        return currentBestLocation;

    }

    public void requestLocation() {
        // The loading animation starts before the lookup; nothing in this class resets it.
        button.setAnimation(Boolean.TRUE);
        button.setText("");
        Location location = findLastLocation(contextRef);

        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            // new BigDecimal(double) keeps the exact binary value of the double, so the sent
            // coordinates carry many digits beyond the decimal the device reported.
            BigDecimal lat = new BigDecimal(latitude);
            BigDecimal longs = new BigDecimal(longitude);
            sendLocation(lat, longs);
        } else {
            // No fix gives an empty message, the same as an unmatched server error.
            callbackRef.get().onResult("");
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("onLocationChanged", "latitude: " + location.getLatitude());
        Log.d("onLocationChanged", "longitude"+location.getLongitude());
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d("onProviderDisabled", "onProviderDisabled");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("onProviderEnabled", "onProviderEnabled");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("onStatusChanged", "onStatusChanged");
    }
}
