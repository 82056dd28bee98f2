package com.talratia.otrf.kinds;

/**
 * The layout of a value read from a buffer, one per reader.
 */
public enum ValueKind {
   BYTE, NIBBLE, INT, WORD, RAW
}
