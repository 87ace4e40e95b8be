package app.animation;

public class AnimatedValue<T> {

    private final n1.b_2<T> evaluator = new n1.b_2<>();

    private d1.a_2<?, ?> animation;
    protected T value;

    public AnimatedValue(T initialValue) {
        this.value = initialValue;
    }

    /**
     * Subclasses may override this to use the evaluator result; this base version returns the
     * stored value.
     */
    public T getValue(n1.b_2<T> evaluator) {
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
        // Routed through getValue so a subclass decides what the evaluated result becomes.
        return getValue(evaluator.a(start, end, startValue, endValue, currentPlayTime, startPlayTime, endPlayTime));
    }

    public final void setAnimator(d1.a_2<?, ?> animator) {
        this.animation = animator;
    }
}
