package com.talratia.otrf.fields;

/**
 * Reads the short and int of a value.
 */
public interface IntField {
   int readUnsignedShort();
   int readInt();
   long readLong();
}
