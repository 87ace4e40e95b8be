/*
 * Supplies a campaign's treasure-hunt data to TreasureHuntStampAdapter: a type check, the stamp
 * image URL shared by every stamp, and the stamp list.
 */
package app.campaign;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.models.swagger.middleware.Campaign;
import com.lanritro.loyalty.models.swagger.middleware.TreasureHuntStamp;

import app.ui.BaseFragment;
import app.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class TreasureHuntViewModel extends BaseObservable {
    private WeakReference<BaseFragment> fragmentRef;
    private Campaign campaign;

    public TreasureHuntViewModel(WeakReference<BaseFragment> fragmentRef,
                                 Campaign campaign) {
        this.fragmentRef = fragmentRef;
        this.campaign = campaign;
    }

    public boolean isTreasureHunt() {
        return campaign.getReward().equalsIgnoreCase("treasure_hunt_campaign");
    }

    /**
     * For example, campaign 42 gives connector base + "/api/campaign/42/treasure_hunt_image". When
     * there is no stamp image it gives "", and the adapter then skips both the image load and the
     * alpha change.
     */
    public String getStampImageUrl() {
        return campaign.getHasStampImage() ? AppUtils.getConnectorUrl() + "/api/campaign/" + campaign.getCampaignId() +
                "/treasure_hunt_image" : "";
    }

    public List<TreasureHuntStamp> getTreasureHuntStamps() {
        return campaign.getTreasureHuntStamps();
    }
}
