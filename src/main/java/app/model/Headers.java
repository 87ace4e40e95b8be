/*
 * Serializable holder mapping header names to values; the map starts null.
 */
package app.model;

import app.network.header.HeaderValue;

import java.util.Map;

public class Headers implements RequestSpec
{
    public Map<String, HeaderValue> values;
}
