package com.daasuu.ei;

import android.view.animation.Interpolator;

/**
 * Stand-in for EasingInterpolator of the com.daasuu EasingInterpolator library (not served by any
 * registry): an Interpolator that computes the named easing curve.
 */
public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case ELASTIC_IN_OUT:
                return elasticInOut(input);
            default:
                return input;
        }
    }

    // A sine wave under an exponential envelope: it swings around 0 while speeding up, then
    // around 1 while settling, and passes 0.5 at the middle.
    private static float elasticInOut(float t) {
        if (t <= 0f) {
            return 0f;
        }
        if (t >= 1f) {
            return 1f;
        }
        double period = 2 * Math.PI / 4.5;
        if (t < 0.5f) {
            return (float) (-Math.pow(2, 20 * t - 10) * Math.sin((20 * t - 11.125) * period) / 2);
        }
        return (float) (Math.pow(2, -20 * t + 10) * Math.sin((20 * t - 11.125) * period) / 2 + 1);
    }
}
