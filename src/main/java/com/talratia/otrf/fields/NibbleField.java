package com.talratia.otrf.fields;

/**
 * Reads the two nibbles of a value and the signed byte after them.
 */
public interface NibbleField {
   int readLowNibble();
   int readHighNibble();
   int readByteAt();
}
