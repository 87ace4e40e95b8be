package com.snowplowanalytics.snowplow.event;

/**
 * Stands in for the analytics tracker library's structured event (the library version with this
 * API is not served).
 */
public class Structured extends AbstractEvent {
    private final String category;
    private final String action;

    public Structured(String category, String action) {
        this.category = category;
        this.action = action;
    }

    @Override
    public String toString() {
        return "Structured{category=" + category + ", action=" + action + ", contexts=" + customContexts + "}";
    }
}
