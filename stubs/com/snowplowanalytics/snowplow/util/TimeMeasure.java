package com.snowplowanalytics.snowplow.util;

import java.util.concurrent.TimeUnit;

/**
 * Stands in for the analytics tracker library's duration value (the library version with this API
 * is not served).
 */
public class TimeMeasure {
    private final long value;
    private final TimeUnit unit;

    public TimeMeasure(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public long convert(TimeUnit toUnit) {
        return toUnit.convert(value, unit);
    }
}
