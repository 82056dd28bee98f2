/*
 * Holds a native handle as a long; getHandle returns 0 for a null wrapper, as does the no-argument
 * constructor.
 */
package com.talratia.security;

final public class NativeHandle {
  private transient long handle;

  private NativeHandle(long handle) {
    this.handle = handle;
  }

  private static long getHandle(NativeHandle value) {
    if (value == null)
      return 0;
    else
      return value.handle;
  }

  protected NativeHandle() {
    handle = 0;
  }
}
