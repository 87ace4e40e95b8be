/*
 * Keeps one shared "only for you" campaign list, lazily created empty with a total of 0.
 * isCachedOnlyForYouCampaignsList treats a nonzero total on the shared copy as cached data.
 * saveCampaignsList replaces that copy for every later getInstance call.
 */
package com.lanritro.loyalty.models.cache;

import com.lanritro.loyalty.models.swagger.middleware.Campaigns;

import java.util.ArrayList;

public class OnlyForYouCampaigns extends Campaigns {

    private static OnlyForYouCampaigns campaignsList;

    public static OnlyForYouCampaigns getInstance() {
        if (campaignsList == null) {
            initCampaignsList();
        }
        return campaignsList;
    }

    public static void initCampaignsList() {
        campaignsList = new OnlyForYouCampaigns();
        campaignsList.setCampaigns(new ArrayList<>());
        campaignsList.setTotal(0);
    }

    public boolean isCachedOnlyForYouCampaignsList() {
        return (campaignsList.getTotal()!=0);
    }

    public void saveCampaignsList(OnlyForYouCampaigns campaignsList) {
        this.campaignsList = campaignsList;
    }

}
