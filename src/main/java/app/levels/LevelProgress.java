/*
 * Wraps one Level with the facts a card needs: position flags, status and completion set by the
 * caller, plus progress computed live from the customer's points since the last level
 * recalculation against the level's condition value. getProgress returns 1 when the condition is
 * met, the last level is reached or the level is marked completed, and otherwise the ratio capped
 * at 1. The last-level check also reads the level count and the stored level index.
 */
package app.levels;

import com.lanritro.loyalty.models.LevelList;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Level;

public class LevelProgress {

    private Level level;
    private Boolean isLastLevel;
    private Boolean isFirstLevel;
    private LevelStatus status;

    /**
     * Boxed; getProgress reads it only when the condition is not met.
     */
    private Boolean isCompleted;

    private boolean animationPlayed = false;

    public LevelProgress(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public Float getProgress() {

        // The non-short-circuit | evaluates both sides; since isLastLevelReached already requires
        // the condition, the result equals isConditionMet.
        Boolean isProgressComplete = isLastLevelReached() | isConditionMet();

        if (isProgressComplete || isCompleted()) {
            return 1.0f;
        }

        // For example 150 points against a 600 condition gives 0.25.
        float progress = Customer.getInstance().getStatus().getPointsSinceLastLevelRecalculation().floatValue() /
                getLevel().getConditionValue().floatValue();

        if (progress > 1.0f) {
            progress = 1.0f;
        }

        return progress;
    }

    public LevelStatus getStatus() {
        return status;
    }

    public Boolean isCompleted() {
        return isCompleted;
    }

    public boolean isAnimationPlayed() {
        return animationPlayed;
    }

    public Boolean isLastLevel() {
        return isLastLevel;
    }

    public Boolean isFirstLevel() {
        return isFirstLevel;
    }

    public Boolean isLastLevelReached() {
        // True only when the stored level index is the last entry of the level list and the
        // condition is met, for example 3 levels and index 2.
        return LevelList.getInstance().getLevels().size() ==
                PointStatusStore.getInstance().getLevelIndex() + 1 &&
                isConditionMet();
    }

    public Boolean isConditionMet() {
        return Customer.getInstance().getStatus().getPointsSinceLastLevelRecalculation().floatValue() >=
                getLevel().getConditionValue().floatValue();
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public void setLastLevel(Boolean lastLevel) {
        isLastLevel = lastLevel;
    }

    public void setFirstLevel(Boolean firstLevel) {
        isFirstLevel = firstLevel;
    }

    public void setStatus(LevelStatus status) {
        this.status = status;
    }

    public enum LevelStatus {PAST, CURRENT, FUTURE}

}
