/*
 * Declares static native methods that take a TasHandle or TasObjectHandle along with its long
 * pointer. Every one except the seven-argument k is private, so that k is the only one reachable
 * from outside, and TasStatusHelper.execute forwards to it.
 */
package com.talratia.security;

public final class TasNativeBridge {

  private static native String e(long nativePtr, TasHandle handle);

  private static native void e(long nativePtr, TasHandle handle, String value);

  private static native String f(long nativePtr, TasHandle handle);

  private static native void f(long nativePtr, TasHandle handle, String value);

  private static native int k(long nativePtr, TasHandle handle);

  /**
   * Like the other natives here, it needs its library loaded before the first call, or it throws
   * UnsatisfiedLinkError.
   */
  public static final native int k(long nativePtr, TasHandle handle, int value, TasObjectHandle[] items, int itemCount, String text, int flags);

  private static native int k(long nativePtr, TasObjectHandle item);

  private static native long k();

  private static native void k(long nativePtr);

  private static native void k(long nativePtr, TasHandle handle, int value);

  private static native void k(long nativePtr, TasHandle handle, String value);

  private static native void k(long nativePtr, TasObjectHandle item, int value);

  private static native void k(long nativePtr, TasObjectHandle item, long value);

  private static native String m(long nativePtr, TasHandle handle);

  private static native long v();

  private static native long v(long nativePtr, TasObjectHandle item);

  private static native String v(long nativePtr, TasHandle handle);

  private static native void v(long nativePtr);

  private static native void v(long nativePtr, TasHandle handle, String value);

}
