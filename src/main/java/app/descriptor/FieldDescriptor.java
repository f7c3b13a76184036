/*
 * Immutable value pairing a field name with a map of properties, with equality and hashing taken
 * from both. A descriptor comes from the constructor or from of, which supplies an empty map,
 * while builder hands the name to a DescriptorBuilder. toString prints the name and only the map's
 * values, not its keys.
 */
package app.descriptor;

import app.shared.DescriptorBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by its name and its properties.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // Two descriptors are equal only when both the names and the property maps are equal. A
        // null name or map throws here rather than comparing as unequal.
        return name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes the same way equality combines the two fields, so equal
        // descriptors always hash alike.
        return (name.hashCode() * 31) + properties.hashCode();
    }

    @Override
    public final String toString() {
        String str = name;
        String valueOf = String.valueOf(properties.values());
        // The capacity is only a starting size; StringBuilder grows if the text turns out longer.
        StringBuilder sb = new StringBuilder(61 + str.length() + valueOf.length());
        sb.append("FieldDescriptor{name=");
        sb.append(str);
        sb.append(", properties=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    public static DescriptorBuilder builder(String fieldName) {
        return new DescriptorBuilder(fieldName, 1);
    }

    public static FieldDescriptor of(String name) {
        // An empty map, so this descriptor equals any other with the same name and no properties.
        return new FieldDescriptor(name, Collections.emptyMap());
    }
}
