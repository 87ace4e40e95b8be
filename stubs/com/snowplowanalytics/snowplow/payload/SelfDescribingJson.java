package com.snowplowanalytics.snowplow.payload;

/**
 * Stands in for the analytics tracker library's schema-tagged data (the library version with this
 * API is not served).
 */
public class SelfDescribingJson {
    private final String schema;
    private final Object data;

    public SelfDescribingJson(String schema, Object data) {
        this.schema = schema;
        this.data = data;
    }

    @Override
    public String toString() {
        return "{schema=" + schema + ", data=" + data + "}";
    }
}
