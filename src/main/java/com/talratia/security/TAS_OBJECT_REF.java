package com.talratia.security;

/**
 * Out parameter for a native call that creates a TAS_OBJECT: the pointer is written into the array.
 */
public class TAS_OBJECT_REF {
  private final long[] handle = new long[1];

  long[] getHandle() {
    return handle;
  }

  public TAS_OBJECT get_value() {
    return new TAS_OBJECT(handle[0]);
  }
}
