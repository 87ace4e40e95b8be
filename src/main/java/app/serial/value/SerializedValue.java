package app.serial.value;

import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Base class for values that are written as a single token.
 */
public abstract class SerializedValue
    extends BaseValue
{
    protected SerializedValue() { }

    @Override
    public void serializeWithType(com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider, app.jsontype.TypeSerializer typeSer)
    {
        // The type prefix is built from this value's token(), and the suffix must be closed with
        // the same typeId the prefix returned.
        app.typeid.WritableTypeId typeId = typeSer.writeTypePrefix(gen, typeSer.typeId(this, token()));
        serialize(gen, provider);
        typeSer.writeTypeSuffix(gen, typeId);
    }

    /**
     * Token type this value is written as.
     */
    public abstract com.fasterxml.jackson.core.JsonToken token();

    @Override
    public String toString() {
        return asText();
    }
}
