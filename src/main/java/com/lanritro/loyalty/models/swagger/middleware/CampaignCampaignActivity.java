/*
 * Read-only Gson target for when a campaign is active: a flag, plus from and to values kept as
 * unparsed strings.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CampaignCampaignActivity {
    /**
     * Boxed, so a missing key leaves null rather than false.
     */
    @SerializedName("allTimeActive")
    private Boolean allTimeActive = null;

    @SerializedName("activeFrom")
    private String activeFrom = null;

    @SerializedName("activeTo")
    private String activeTo = null;

    public Boolean getAllTimeActive() {
        return allTimeActive;
    }

    public String getActiveFrom() {
        return activeFrom;
    }

    public String getActiveTo() {
        return activeTo;
    }
}
