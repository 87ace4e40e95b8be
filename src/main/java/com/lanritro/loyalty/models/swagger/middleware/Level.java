/*
 * One membership level as parsed by Gson: its id, name, active flag, the BigDecimal conditionValue
 * and its per-locale names in LevelTranslations.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class Level {
    @SerializedName("levelId")
    private String levelId = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("active")
    private Boolean active = null;

    @SerializedName("conditionValue")
    private BigDecimal conditionValue = null;

    /**
     * Each LevelTranslations pairs a locale with a name. The list is null, not empty, when the key
     * is absent, so check it before iterating.
     */
    @SerializedName("levelTranslationsList")
    private List<LevelTranslations> levelTranslationsList = null;

    /**
     * The same levelId, under the name LevelList reads it by.
     */
    public String getId() {
        return levelId;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public Boolean getActive() {
        return active;
    }

    public BigDecimal getConditionValue() {
        return conditionValue;
    }

    public List<LevelTranslations> getLevelTranslationsList() {
        return levelTranslationsList;
    }
}
