/*
 * Carries only a long pointer. getCPtr gives 0 both for a null session and for one built with the
 * protected constructor.
 */
package com.talratia.security;

public final class TasSession {

  static protected long getCPtr(TasSession session) {
    if (session == null)
      return 0;
    else
      return session.nativePtr;
  }

  private transient long nativePtr;

  protected TasSession() {
    nativePtr = 0;
  }

  private TasSession(long nativePtr) {
    this.nativePtr = nativePtr;
  }

}
