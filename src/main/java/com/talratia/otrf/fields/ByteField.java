package com.talratia.otrf.fields;

/**
 * Reads the unsigned byte of a value.
 */
public interface ByteField {
   int readUnsignedByte();
}
