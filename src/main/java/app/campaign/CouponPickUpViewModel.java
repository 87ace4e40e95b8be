/*
 * Exposes a coupon campaign's pick-up location to a data-bound layout: a label from resources, a
 * name-and-address text, and a flag for whether any of it is present.
 */
package app.campaign;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import app.ui.BaseFragment;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;
import com.lanritro.loyalty.models.swagger.middleware.PickUpAt;

import java.lang.ref.WeakReference;

public class CouponPickUpViewModel extends BaseObservable {
    private boolean pendingUpdate = false;
    private WeakReference<BaseFragment> fragmentRef;
    private CouponCampaign campaign;

    public CouponPickUpViewModel(WeakReference<BaseFragment> fragmentRef, CouponCampaign campaign) {
        super();
        this.fragmentRef = fragmentRef;
        this.campaign = campaign;
    }

    /**
     * Joins name and address with a newline and ends with one more; a null part is concatenated as
     * the text "null", so check hasPickUpInfo first.
     */
    public String getPickUpText() {
        PickUpAt pickUpAt = campaign.getPickUpAt();
        String name = pickUpAt.getName();
        String address = pickUpAt.getAddress();
        return name + "\n" + address + "\n";
    }

    public boolean hasPickUpInfo() {
        PickUpAt pickUpAt = campaign.getPickUpAt();
        String name = pickUpAt.getName();
        String address = pickUpAt.getAddress();
        // TextUtils.isEmpty counts null as empty, so a name "Store" with a null address still
        // gives true, and getPickUpText would then give "Store\nnull\n".
        return (!TextUtils.isEmpty(name)
                || !TextUtils.isEmpty(address));
    }

    public String getPickUpLabel() {
        return fragmentRef.get().getString(R.string.coupon_pickup_at2);
    }
}
