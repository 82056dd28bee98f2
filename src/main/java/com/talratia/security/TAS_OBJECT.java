package com.talratia.security;

/**
 * Opaque native object (session or risk assessment), held by its pointer.
 */
public class TAS_OBJECT {
  private final long handle;

  public TAS_OBJECT(long handle) {
    this.handle = handle;
  }

  public long getHandle() {
    return handle;
  }

  long getCPtr() {
    return handle;
  }
}
