/*
 * Holds a string as a single string token, written as a JSON string or as null, and shares one
 * EMPTY instance for empty input.
 */
package app.serial.value;

import com.fasterxml.jackson.databind.SerializerProvider;

public class StringValue
    extends SerializedValue
{
    final static StringValue EMPTY = new StringValue("");
    
    protected final String value;

    public StringValue(String str) {
        value = str;
    }
    
    /**
     * Escapes the content through Jackson's CharTypes and wraps it in double quotes.
     */
    protected static void appendQuoted(StringBuilder sb, String content) {
        sb.append('"');
        com.fasterxml.jackson.core.io.CharTypes.appendQuoted(sb, content);
        sb.append('"');
    }

    /**
     * A null input gives null rather than a value; empty input returns the shared EMPTY instance,
     * and any other input a new one.
     */
    public static StringValue fromString(String str)
    {
    		if (str == null) {
    			return null;
    		}
    		if (str.length() == 0) {
    			return EMPTY;
    		}
        return new StringValue(str);
    }
    
    @Override
    public final void serialize(com.fasterxml.jackson.core.JsonGenerator g2, SerializerProvider provider)
    {
        if (value == null) {
            g2.writeNull();
        } else {
            g2.writeString(value);
        }
    }

    @Override
    public String asText() {
        return value;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof StringValue) {
            return ((StringValue) o).value.equals(value);
        }
        return false;
    }

    @Override
    public com.fasterxml.jackson.core.JsonToken token() {
        return com.fasterxml.jackson.core.JsonToken.VALUE_STRING;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString()
    {
        int len = value.length();
        // The capacity covers the text, two quotes and one sixteenth extra for escapes: 32
        // characters reserve 32 + 2 + 2 = 36.
        StringBuilder sb = new StringBuilder(len + 2 + (len >> 4));
        appendQuoted(sb, value);
        return sb.toString();
    }
}
