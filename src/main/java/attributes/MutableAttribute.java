/*
 * Holds one attribute as a name and a value string, and lets the value also be edited as an
 * ordered map of parts. The string and the map are two views of the same data. setValue keeps the
 * string and drops the map, setAll merges into the map and drops the string, and attributes() or
 * getValue() rebuilds whichever view is missing. One view is always present: whenever the map is
 * null, the string is set.
 */
package attributes;

import function.PairConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableAttribute implements MutableAttributeType {
    private final String name;
    private final char attributeSeparator;
    private final char keyValueSeparator;
    private String value;
    /**
     * Parsed attributes, or null until the value has been parsed.
     */
    private LinkedHashMap<String, String> attributeMap;

    /**
     * Splits the text at each attribute separator, trims each piece and skips pieces that are
     * empty after trimming. It then splits a piece at its first key-value separator and passes key
     * and value to the consumer; with no key-value separator the value is empty. For example, "
     * color:red ; width:" with ';' and ':' yields (color, red) and then (width, empty). Only the
     * whole piece is trimmed, so "color: red" gives the value " red".
     */
    private void parseAttributes(CharSequence value, PairConsumer<String, String> pairConsumer) {
        String valueStr = value == null ? "" : value instanceof String ? (String) value : String.valueOf(value);

        // Split by attrSep
        int attrStart = 0;
        int attrSepIndex;
        int attrEnd;

        while (attrStart < valueStr.length()) {
            attrSepIndex = valueStr.indexOf(attributeSeparator, attrStart);
            attrEnd = (attrSepIndex == -1) ? valueStr.length() : attrSepIndex;

            if (attrStart < attrEnd) {
                String attr = valueStr.substring(attrStart, attrEnd).trim();
                if (!attr.isEmpty()) {
                    // Split by kvSep
                    int kvSepIndex = (keyValueSeparator == '\0') ? -1 : attr.indexOf(keyValueSeparator);
                    String key = (kvSepIndex == -1) ? attr : attr.substring(0, kvSepIndex);
                    String val = (kvSepIndex == -1) ? "" : attr.substring(kvSepIndex + 1);
                    pairConsumer.accept(key, val);
                }
            }

            if (attrSepIndex == -1) break; // No more attrSep found
            attrStart = attrEnd + 1; // Move start past the attrSep
        }
    }

    /**
     * Creates a {@link MutableAttribute} based on provided {@link Attribute}.
     *
     * @param attribute attribute
     * @return a {@link MutableAttribute} constructed from attribute
     */
    public static MutableAttribute fromAttribute(final Attribute attribute) {
        return MutableAttribute.create(attribute.getName(), attribute.getValue(), attribute.getAttributeSeparator(),
                attribute.getKeyValueSeparator());
    }

    /**
     * The names "class" and "style" override the given separators: class becomes space-separated
     * bare tokens, and style becomes ';'-separated key:value pairs. Only a String name matches
     * these literals, because String.equals rejects other CharSequence types.
     */
    public static MutableAttribute create(CharSequence name, CharSequence value, char attributeSeparator, char keyValueSeparator) {
        if ("class".equals(name)) {
            return new MutableAttribute(name, value, ' ', '\0');
        }

        if ("style".equals(name)) {
            return new MutableAttribute(name, value, ';', ':');
        }

        return new MutableAttribute(name, value, attributeSeparator, keyValueSeparator);
    }

    private MutableAttribute(CharSequence name, CharSequence value, char attributeSeparator, char keyValueSeparator) {
        this.name = name instanceof String ? (String) name : String.valueOf(name);
        this.attributeSeparator = attributeSeparator;
        this.keyValueSeparator = keyValueSeparator;
        this.value = value == null ? "" : value instanceof String ? (String) value : String.valueOf(value);
        this.attributeMap = null;
    }

    @Override
    public char getKeyValueSeparator() {
        return keyValueSeparator;
    }

    @Override
    public boolean isBoolean() {
        // && binds before ||, so a name containing a space counts as boolean whatever the value.
        // Otherwise the value must be empty and the name must be listed in
        // Attribute.booleanAttributes.
        return name.indexOf(' ') != -1
                || getValue().isEmpty() && Attribute.booleanAttributes.contains(name);
    }

    @Override
    public char getAttributeSeparator() {
        return attributeSeparator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality holds with any Attribute that has the same name and current value. hashCode
        // combines the same two fields, so equal objects hash alike.
        if (!(o instanceof Attribute)) return false;

        Attribute that = (Attribute) o;
        if (!name.equals(that.getName())) return false;
        if (!getValue().equals(that.getValue())) return false;
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        // The value is null only after setAll has merged into the map. It is rebuilt from the map
        // here and cached until the next change.
        if (value == null) {
            value = computeValue();
        }
        return value;
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + getValue().hashCode();
    }

    //region MutableAttribute

    /**
     * Parses the value into the attribute map on first use.
     */
    protected Map<String, String> attributes() {
        if (attributeMap == null) {
            final LinkedHashMap<String, String> attributeMap = this.attributeMap = new LinkedHashMap<>();
            // With no attribute separator, the whole value is one key with an empty value.
            if (attributeSeparator == '\0') {
                attributeMap.put(value, "");
            } else {
                String valueStr = value;
                if (!valueStr.isEmpty()) {
                    int attrStart = 0;
                    int attrSepIndex;
                    int attrEnd;

                    while (attrStart < valueStr.length()) {
                        attrSepIndex = valueStr.indexOf(attributeSeparator, attrStart);
                        attrEnd = (attrSepIndex == -1) ? valueStr.length() : attrSepIndex;

                        // Adjacent separators leave an empty gap that is skipped here, and unlike
                        // parseAttributes pieces are not trimmed. For the class value "btn
                        // primary" the keys are btn and primary. A repeated token keeps one key in
                        // its first position.
                        if (attrStart < attrEnd) {
                            String attr = valueStr.substring(attrStart, attrEnd);
                            int kvSepIndex = (keyValueSeparator == '\0') ? -1 : attr.indexOf(keyValueSeparator);
                            if (kvSepIndex == -1) {
                                attributeMap.put(attr, "");
                            } else {
                                attributeMap.put(attr.substring(0, kvSepIndex), attr.substring(kvSepIndex + 1));
                            }
                        }

                        if (attrSepIndex == -1) break;
                        attrStart = attrEnd + 1; // Move start past the attrSep
                    }
                }
            }
        }
        return attributeMap;
    }

    @Override
    public MutableAttribute setValue(final CharSequence value) {
        String strValue = value == null ? "" : value instanceof String ? (String) value : String.valueOf(value);
        // Returns early when the text is unchanged, so the parsed map survives. Any change drops
        // the map so that it is re-parsed from the new text.
        if (this.value != null && value != null && this.value.equals(strValue)) return this;
        this.value = strValue;
        this.attributeMap = null;
        return this;
    }

    @Override
    public MutableAttribute setAll(final CharSequence newValue) {
        // without an attribute separator the whole value is replaced
        if (attributeSeparator == '\0') {
            if (value != null && newValue != null && value.equals(newValue)) return this;
            value = newValue == null ? "" : newValue instanceof String ? (String) newValue : String.valueOf(newValue);
            this.attributeMap = null;
            return this;
        }

        if (newValue == null || newValue.length() == 0) return this;

        // Loads the existing parts first, so new pairs merge into them instead of replacing them.
        final Map<String, String> map = attributes();
        parseAttributes(newValue, new PairConsumer<String, String>() {
            @Override
            public void accept(String key, String val) {
                // For token lists every token is added; for key-value attributes an empty value
                // deletes the key. With style "color:red;width:5px", setAll("width:;height:2px")
                // leaves color=red and height=2px.
                if (keyValueSeparator == '\0' || !val.isEmpty()) {
                    map.put(key, val);
                } else {
                    // an empty value removes the key
                    map.remove(key);
                }
            }
        });
        // Drops the cached text; getValue rebuilds it from the merged map, giving
        // "color:red;height:2px;" in the style example.
        value = null;
        return this;
    }
    //endregion

    @Override
    public Attribute toImmutable() {
        return AttributeFactory.toImmutable(this);
    }

    protected String computeValue() {
        // Leaves out parts with an empty key, and, when there is a key-value separator, also parts
        // with an empty value. Each written part gets a trailing separator.
        if (attributeSeparator != '\0') {
            StringBuilder builder = new StringBuilder();
            if (keyValueSeparator == '\0') {
                for (String key : attributeMap.keySet()) {
                    if (!key.isEmpty()) {
                        builder.append(key);
                        builder.append(attributeSeparator);
                    }
                }
            } else {
                for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
                    if (!entry.getKey().isEmpty() && !entry.getValue().isEmpty()) {
                        builder.append(entry.getKey());
                        builder.append(keyValueSeparator);
                        builder.append(entry.getValue());
                        builder.append(attributeSeparator);
                    }
                }
            }

            // Only a space separator has its last separator cut. So class "a b" merged with "c"
            // gives "a b c", while style keeps its final ';'.
            if (attributeSeparator == ' ' && builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length()); // cleans tail
            }
            value = builder.toString();
        } else {
            // With no attribute separator, the value is the map's first key, or empty when the map
            // has none.
            value = attributeMap == null || attributeMap.isEmpty() ? "" : attributeMap.keySet().iterator().next();
        }
        return value;
    }

    @Override
    public String toString() {
        return "MutableAttributeImpl { myName='" + name + "', myValue='" + getValue() + "' }";
    }
}
