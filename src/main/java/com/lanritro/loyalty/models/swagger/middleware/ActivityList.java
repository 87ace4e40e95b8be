/*
 * Gson target for a list of activities plus a total. The total stays 0 and the list stays null
 * when the reply omits them.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityList {
    @SerializedName("activities")
    private List<Activity> activities = null;

    @SerializedName("total")
    private int total = 0;

    public List<Activity> getActivities() {
        return activities;
    }

    public int getTotal() {
        return total;
    }
}
