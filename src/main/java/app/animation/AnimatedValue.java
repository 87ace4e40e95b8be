/*
 * Holds a fixed value that can stand in for a keyframe-driven one. interpolate packs its arguments
 * into one reused LottieFrameInfo and hands it to getValue, which here ignores it and returns the
 * stored value. Subclasses can override getValue to compute a value from the frame info.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class AnimatedValue<T> {

    private final LottieFrameInfo<T> evaluator = new LottieFrameInfo<>();

    private BaseKeyframeAnimation<?, ?> animation;
    protected T value;

    public AnimatedValue(T initialValue) {
        this.value = initialValue;
    }

    public T getValue(LottieFrameInfo<T> evaluator) {
        return this.value;
    }

    public final T interpolate(
            float start,
            float end,
            T startValue,
            T endValue,
            float currentPlayTime,
            float startPlayTime,
            float endPlayTime) {
        return getValue(evaluator.set(start, end, startValue, endValue, currentPlayTime, startPlayTime, endPlayTime));
    }

    public final void setAnimator(BaseKeyframeAnimation<?, ?> animator) {
        this.animation = animator;
    }
}
