package com.talratia.otrf.fields;

/**
 * Reads the word of a value.
 */
public interface WordField {
   int readWord();
}
