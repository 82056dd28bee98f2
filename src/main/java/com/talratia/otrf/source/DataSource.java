package com.talratia.otrf.source;

/**
 * Bytes that the value readers read at an absolute offset.
 */
public interface DataSource {
   int readByte(int offset);
   int readUnsignedByte(int offset);
   int readUnsignedShort(int offset);
   int readInt(int offset);
   int readWord(int offset);
}
