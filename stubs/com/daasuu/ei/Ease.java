package com.daasuu.ei;

/**
 * Stand-in for Ease of the com.daasuu EasingInterpolator library (not served by any registry):
 * the easing curves the app names.
 */
public enum Ease {
    ELASTIC_IN_OUT
}
