package com.talratia.otrf.fields;

/**
 * A value with no accessors of its own.
 */
public interface RawField {
}
