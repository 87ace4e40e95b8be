package com.snowplowanalytics.snowplow.event;

import java.util.UUID;

/**
 * Stands in for the analytics tracker library's screen-view event (the library version with this
 * API is not served).
 */
public class ScreenView extends AbstractEvent {
    private final String name;
    private final UUID screenId;

    public ScreenView(String name, UUID screenId) {
        this.name = name;
        this.screenId = screenId;
    }

    @Override
    public String toString() {
        return "ScreenView{name=" + name + ", id=" + screenId + ", contexts=" + customContexts + "}";
    }
}
