/*
 * Reads typed values addressed by a descriptor and an index: primitives and String, message reads
 * that also receive a Deserializer and the previous value, a size query, skip, and nested reads
 * returning a FieldDefaults, whose newMessage in turn yields a FieldReader; getSchema exposes a
 * TypeRegistry.
 */
package codec.schema;

import descriptor.TypeDescriptor;

import generated.GeneratedDescriptor;

import module.TypeRegistry;

import serial.Deserializer;

public interface FieldReader {
    boolean readBoolean(TypeDescriptor descriptor, int index);

    /**
     * Byte, char, float, short and nested reads take a GeneratedDescriptor, the others a
     * TypeDescriptor.
     */
    byte readByte(GeneratedDescriptor descriptor, int index);

    char readChar(GeneratedDescriptor descriptor, int index);

    double readDouble(TypeDescriptor descriptor, int index);

    float readFloat(GeneratedDescriptor descriptor, int index);

    int getSize(TypeDescriptor descriptor);

    int readInt(TypeDescriptor descriptor, int index);

    long readLong(TypeDescriptor descriptor, int index);

    Object readMessage(TypeDescriptor descriptor, int index, Deserializer deserializer, Object previous);

    short readShort(GeneratedDescriptor descriptor, int index);

    String readString(TypeDescriptor descriptor, int index);

    void skip(TypeDescriptor descriptor);

    Object readMessageValue(TypeDescriptor descriptor, int index, Deserializer deserializer, Object previous);

    FieldDefaults readNested(GeneratedDescriptor descriptor, int index);

    TypeRegistry getSchema();
}
