/*
 * Caches one shared featured-campaign list, lazily created empty with a total of 0.
 * getCampaignsList, isCachedFeaturedCampaignsList and saveCampaignsList all act on the static
 * instance, not the receiver. A save through any object therefore changes what every later
 * getInstance call returns.
 */
package com.lanritro.loyalty.models.cache;

import com.lanritro.loyalty.models.swagger.middleware.Campaigns;

import java.util.ArrayList;

public class FeaturedCampaigns extends Campaigns {

    private static FeaturedCampaigns campaignsList;

    public static FeaturedCampaigns getInstance() {
        if (campaignsList == null) {
            initCampaignsList();
        }
        return campaignsList;
    }

    public static void initCampaignsList() {
        campaignsList = new FeaturedCampaigns();
        campaignsList.setCampaigns(new ArrayList<>());
        campaignsList.setTotal(0);
    }
    
    public FeaturedCampaigns getCampaignsList() {
        return campaignsList;
    }

    public boolean isCachedFeaturedCampaignsList() {
        return (campaignsList.getTotal()!=0);
    }

    public void saveCampaignsList(FeaturedCampaigns campaignsList) {
        this.campaignsList = campaignsList;
    }

}
