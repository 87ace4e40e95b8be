/*
 * Caches campaign lists per offer type in one shared map, created empty on the first getInstance
 * call. initCampaignList overwrites an entry, while updateCampaignList extends one.
 */
package com.lanritro.loyalty.models.cache;

import com.lanritro.loyalty.models.swagger.middleware.Campaigns;

import java.util.HashMap;
import java.util.Map;

public class OfferCampaigns {

    private static OfferCampaigns campaignsList;

    private Map<String, Campaigns> cachedOfferList;

    public static OfferCampaigns getInstance() {
        if (campaignsList == null) {
            initCachedCampaignsList();
        }
        return campaignsList;
    }

    public static void initCachedCampaignsList() {
        campaignsList = new OfferCampaigns();
        campaignsList.cachedOfferList = new HashMap<>();
    }

    public Campaigns getCampaignList(String offerType) {
        return cachedOfferList.get(offerType);
    }

    public void initCampaignList(String offerType, Campaigns tempCampaigns) {
        cachedOfferList.put(offerType, tempCampaigns);
    }

    /**
     * Appends in place: if type "A" holds 10 campaigns and 5 more arrive, "A" then holds 15, and
     * the stored object's other fields are left unchanged. An unknown type stores the given object
     * itself.
     */
    public void updateCampaignList(String offerType, Campaigns tempCampaigns) {
        if (cachedOfferList.containsKey(offerType)) {
            cachedOfferList.get(offerType).getCampaigns().addAll(tempCampaigns.getCampaigns());
        } else {
            cachedOfferList.put(offerType, tempCampaigns);
        }
    }

}
