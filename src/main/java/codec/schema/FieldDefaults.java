/*
 * Interface supplying fallback values: one accessor per primitive type plus String and Object, an
 * isDefault flag, a tag lookup per TypeDescriptor, and factories returning a FieldReader or
 * another FieldDefaults.
 */
package codec.schema;

import descriptor.TypeDescriptor;

import serial.Deserializer;

public interface FieldDefaults {
    boolean defaultBoolean();

    byte defaultByte();

    char defaultChar();

    double defaultDouble();

    float defaultFloat();

    int defaultInt();

    long defaultLong();

    Object defaultObject(Deserializer deserializer);

    String defaultString();

    int getTag(TypeDescriptor descriptor);

    boolean isDefault();

    short defaultShort();

    FieldReader newMessage(TypeDescriptor descriptor);

    FieldDefaults newReader(TypeDescriptor descriptor);

}
