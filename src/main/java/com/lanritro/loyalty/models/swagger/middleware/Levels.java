/*
 * A list of Level objects plus a total; both have setters.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Levels {
    @SerializedName("levels")
    private List<Level> levels = null;

    /**
     * A primitive int: a missing key leaves it 0, and it has no getter.
     */
    @SerializedName("total")
    private int total = 0;

    public List<Level> getLevels() {
        return levels;
    }

    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
