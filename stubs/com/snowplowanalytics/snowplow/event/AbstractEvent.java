package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the analytics tracker library's event base (the library version with this API is
 * not served): an event with the contexts attached to it.
 */
public abstract class AbstractEvent {
    public final List<SelfDescribingJson> customContexts = new ArrayList<>();
}
