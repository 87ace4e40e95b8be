package app.campaign;

import app.ui.BaseFragment;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.redeemitem.RedeemItem;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.DeliveryItemProfile;

import java.lang.ref.WeakReference;

/**
 * The campaign texts of a redemption screen: description, terms, the recipient to contact and the
 * delivery address's label.
 */
public class CampaignPresenter extends BaseObservable {

    protected final WeakReference<BaseFragment> fragmentRef;
    protected Campaign campaign;
    /** Index of the campaign in the list it was picked from. */
    protected int position;

    public CampaignPresenter(BaseFragment fragment, Campaign campaign) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.campaign = campaign;
    }

    /** Binds the current campaign and delivery choice. */
    public void setup() {
        notifyChange();
    }

    public String getDescription() {
        return campaign == null ? "" : campaign.getShortDescription();
    }

    public String getTerms() {
        return campaign == null ? "" : campaign.getConditionsDescription();
    }

    public String getContact() {
        DeliveryItemProfile info = RedeemItem.getInstance().getDeliveryInfo();
        // A delivery's address line (RedeemItem.getDeliveryAddress) already names the recipient.
        if (info == null || info.getDeliverType() == DeliveryItemProfile.DeliverTypeEnum.item_deliver_type_ship) {
            return "";
        }
        String name = info.getRecipientName() == null ? "" : info.getRecipientName();
        String phone = info.getRecipientPhoneNo() == null ? "" : info.getRecipientPhoneNo();
        return (name + " " + phone).trim();
    }

    public String getPromoCode() {
        return "";
    }

    /** The delivery-only line of the confirmation: the label above the address (getAddress). */
    public String getDeliveryAddr() {
        return fragmentRef.get().getString(R.string.delivery_address_label);
    }
}
