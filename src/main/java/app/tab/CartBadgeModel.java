/*
 * Fetches the shopping cart from the API and passes its item count to a registered listener.
 * Listeners are weakly referenced in a map keyed by an integer constant. The success handler
 * parses the response into EShopCart with Gson and notifies only the listener under key 3. A
 * listener must be registered before the response arrives to receive that count.
 */
package app.tab;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.models.BaseModel;
import com.lanritro.loyalty.models.swagger.magento.EShopCart;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.util.RegistrationFields;

public class CartBadgeModel extends BaseModel {

    private static CartBadgeModel instance;
    /**
     * One listener for each constant; registering again under the same constant replaces the
     * earlier one.
     */
    private Map<Integer, WeakReference<CartCountListener>> listeners = new HashMap<>();

    public static CartBadgeModel getInstance(){
        if(instance == null) {
            instance = new CartBadgeModel();
        }

        return instance;
    }

    public void registerListener(WeakReference<CartCountListener> listener, int constant){
        listeners.put(constant, listener);
    }

    public void refreshCartCount(WeakReference<Context> context){
        // The context is dereferenced here, so a cleared reference gives the callback a null
        // context.
        ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(context.get()) {

            @Override
            public void hideProgress() {

            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                Gson gson = new GsonBuilder()
                        .create();
                // The cart is parsed from the text ApiResponse returns from toString.
                EShopCart cart = gson.fromJson(response.toString(), EShopCart.class);
                // Only key 3 is read; listeners under other constants are stored but never
                // notified here.
                WeakReference<CartCountListener> listener = listeners.get(3);
                if (listener != null) {
                    notifyListener(listener, cart.getItemsQty());
                }
            }
        };

        LoyaltyApiClient client = LoyaltyApiClient.create(context, RegistrationFields.ConnectorType.CONNECTOR);
        client.getSessionHelper().getCart().enqueue(callback);
    }

    /**
     * Skips a listener whose referent has already been collected.
     */
    public void notifyListener(WeakReference<CartCountListener> listener, int value){
        if(listener.get() != null){
            listener.get().onCartCountChanged(value);
        }
    }


    public interface CartCountListener{
        void onCartCountChanged(int count);
    }
}
