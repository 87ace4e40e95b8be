/*
 * Wraps an arbitrary object so it is written as one embedded-object token, letting objects that
 * serialize themselves do so and handing others to the provider's default serializers.
 */
package app.serial.value;

import com.fasterxml.jackson.databind.SerializerProvider;

public class EmbeddedValue
    extends SerializedValue
{
    protected final Object value;

    public EmbeddedValue(Object v) {
        value = v;
    }

    @Override
    public final void serialize(com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider)
    {
        // A null value goes to the provider's null serializer, JsonSerializable values write
        // themselves, and anything else uses the provider's default serializer for its class.
        if (value == null) {
            provider.defaultSerializeNull(gen);
        } else if (value instanceof com.fasterxml.jackson.databind.JsonSerializable) {
            ((com.fasterxml.jackson.databind.JsonSerializable) value).serialize(gen, provider);
        } else {
            provider.defaultSerializeValue(value, gen);
        }
    }

    @Override
    public String asText() {
        return (value == null) ? "null" : value.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof EmbeddedValue) {
            return valueEquals((EmbeddedValue) o);
        }
        return false;
    }

    @Override
    public com.fasterxml.jackson.core.JsonToken token() {
        return com.fasterxml.jackson.core.JsonToken.VALUE_EMBEDDED_OBJECT;
    }

    @Override
    public int hashCode() {
        // Agrees with valueEquals: a null value hashes to 0 and equals only another null value.
        // Arrays compare by identity, so two byte arrays with the same contents are unequal.
        return (value == null) ? 0 : value.hashCode();
    }

    protected boolean valueEquals(EmbeddedValue other) {
        return (value == null) ? (other.value == null) : value.equals(other.value);
    }

    @Override
    public String toString() {
        // Example: a 16-byte array prints as (binary value of 16 bytes) instead of its contents.
        if (value instanceof byte[]) {
            return String.format("(binary value of %d bytes)",
                    Integer.valueOf(((byte[]) value).length));
        }
        if (value instanceof com.fasterxml.jackson.databind.util.RawValue) {
            return String.format("(raw value '%s')",
                    ((com.fasterxml.jackson.databind.util.RawValue) value).toString());
        }
        return String.valueOf(value);
    }
}
