/*
 * Keeps active loyalty levels, sorted by ascending condition value, in one shared instance, and
 * finds the customer's current and next level in it by matching against the Customer singleton.
 * saveLevelList fills the list; clean drops the instance so the next getInstance starts empty.
 */
package com.lanritro.loyalty.models;

import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Level;
import com.lanritro.loyalty.models.swagger.middleware.LevelTranslations;
import com.lanritro.loyalty.models.swagger.middleware.Levels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class LevelList extends Levels {

    private static LevelList levelList;

    public static LevelList getInstance() {
        if (levelList == null) {
            levelList = new LevelList();
            levelList.setLevels(new ArrayList<>());
        }
        return levelList;
    }

    /**
     * Only clears the static reference; objects already held by callers keep their list.
     */
    public void clean() {
        levelList = null;
    }

    public String getCurrentTierLevelId() {
        List<Level> levels = getLevels();
        for (Level level : levels) {
            // Matching is case-insensitive; the level's own id is returned, or an empty string
            // when none matches.
            if (level.getId().equalsIgnoreCase(Customer.getInstance().getInfo().getLevelId())) {
                return level.getId();
            }
        }
        return "";
    }

    public Integer getCustomerInfoLevelIndex() {
        // Index of the first element, so 0, used when no id matches; an empty list throws
        // IndexOutOfBoundsException here.
        int index = getLevels().indexOf(getLevels().get(0));
        for (Level level : getLevels()) {
            if (level.getId().equalsIgnoreCase(Customer.getInstance().getInfo().getLevelId())) {
                return getLevels().indexOf(level);
            }
        }
        return index;
    }

    public Integer getNextLevelIndex() {
        for (ListIterator it = getLevels().listIterator(); it.hasNext(); ) {
            Level level = (Level) it.next();
            for (LevelTranslations levelTranslation : level.getLevelTranslationsList()) {
                if (levelTranslation.getName().equalsIgnoreCase(Customer.getInstance().getStatus().getNextLevelName())) {
                    return getLevels().indexOf(level);
                }
            }
        }
        // Falls back to the last index of the shared instance's list, not this object's; with no
        // levels that is -1.
        return levelList.getLevels().size() - 1;
    }

    public void saveLevelList(LevelList levels) {
        List<Level> list = new ArrayList<>();
        for (Level level : levels.getLevels()) {
            if (level.getActive()) {
                list.add(level);
            }
        }
        // Writes into the shared instance, whatever object this is called on. Example: active
        // condition values 500, 0 and 1000 plus one inactive level give total 3, ordered 0, 500,
        // 1000.
        levelList.setLevels(list);
        levelList.setTotal(list.size());
        levelList.sort();
    }

    public void sort() {
        Collections.sort(getLevels(), (o1, o2) -> Double.compare(o1.getConditionValue().doubleValue(), o2.getConditionValue().doubleValue()));
    }
}
