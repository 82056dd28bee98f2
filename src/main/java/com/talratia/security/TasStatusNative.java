/*
 * Declares only public static native overloads, five of them pairing a long with a
 * TAS_STATUS_INFO.
 */
package com.talratia.security;

public final class TasStatusNative {

  public static final native int e(long ptr, TAS_STATUS_INFO info);

  public static final native int e(String value);

  public static final native int k();

  public static final native int k(long ptr, TAS_STATUS_INFO info);

  public static final native int k(String value);

  /**
   * k(1) binds here and returns a long, while k(1L) binds to the void k(long) below.
   */
  public static final native long k(int value);

  public static final native void k(long ptr);

  public static final native void k(long ptr, TAS_STATUS_INFO info, int value);

  public static final native int v(long ptr, TAS_STATUS_INFO info);

  public static final native int v(String value);

  public static final native void v(long ptr, TAS_STATUS_INFO info, int value);

}
