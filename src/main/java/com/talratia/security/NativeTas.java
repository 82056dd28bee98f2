/*
 * Declares only static native methods under one-letter names, overloaded by parameter list, with
 * no Java bodies and no static initializer. A call needs a native library exporting the matching
 * symbols to be loaded first, or it throws UnsatisfiedLinkError. Five of the methods are private
 * and can only be called from inside this class.
 */
package com.talratia.security;

/**
 * Unless the library registers these with RegisterNatives, each overloaded name must be exported
 * in JNI's long form, which encodes the parameter types. Changing a parameter type here therefore
 * changes the symbol the library must provide.
 */
public final class NativeTas {

  /**
   * Overload choice follows the argument's static type. d(1) binds here and returns a long, while
   * d(1L) binds to the void overload below.
   */
  public static final native long d(int value);

  public static final native void d(long ptr);

  public static final native int e();

  public static final native int e(long ptr);

  public static final native int e(long ptr, TAS_BEHAVE_SCORE info, int value);

  public static final native int e(long ptr, TAS_DRA_ITEM_INFO info);

  /**
   * Private, so only code inside this class can call it.
   */
  private static native int e(long ptr, TAS_STATUS_INFO info);

  public static final native int e(long ptr, TAS_VERSION_INFO info);

  /**
   * long e(int) and int e(long) differ only in parameter type: e(7) picks this one and e(7L) the
   * one above.
   */
  public static final native long e(int value);

  public static final native String e(long ptr, TAS_BEHAVE_SCORE info);

  public static final native String e(long ptr, TAS_RA_RISK_ASSESSMENT info);

  public static final native void e(long ptr, TAS_DRA_ITEM_INFO info, int value);

  public static final native void e(long ptr, TAS_RA_RISK_ASSESSMENT info, String value);

  public static final native void e(long ptr, TAS_VERSION_INFO info, int value);

  public static final native int f();

  /**
   * f(0) binds here rather than widening to f(long).
   */
  public static final native int f(int value);

  public static final native int f(long ptr);

  public static final native int f(long ptr, TAS_DRA_ITEM_INFO info);

  public static final native int f(long ptr, TAS_RA_RISK_ASSESSMENT info);

  public static final native int f(long ptr, TAS_VERSION_INFO info);

  public static final native void f(long ptr, TAS_VERSION_INFO info, int value);

  /**
   * k carries most of the overloads, mixing scalar, String, array and TAS_* parameters, so check
   * the argument types at a call site to know which one runs.
   */
  public static final native int k();

  public static final native int k(long ptr, int value, long itemPtr, TAS_DRA_ITEM_INFO info);

  public static final native int k(long ptr, TAS_BEHAVE_SCORE info);

  public static final native int k(long ptr, TAS_STATUS_INFO info);

  public static final native int k(long ptr, TAS_VERSION_INFO info);

  public static final native int k(long ptr, String value);

  /**
   * Arrays reach native code by reference, so the native side can write into buffer and result for
   * the caller to read.
   */
  public static final native int k(long ptr, String value, int length, byte[] buffer, long[] result);

  public static final native int k(long ptr, String value, int length, long[] result);

  public static final native int k(long ptr, String value, long itemPtr, int length);

  public static final native int k(long ptr, String value, long itemPtr, long dataPtr, TAS_RA_RISK_ASSESSMENT info, int length);

  public static final native int k(long ptr, String value, long itemPtr, TAS_DRA_ITEM_INFO info);

  public static final native int k(long ptr, String value, String data);

  public static final native int k(long ptr, String value, byte[] buffer, long[] result);

  public static final native int k(long ptr, String value, int[] result);

  public static final native int k(long ptr, byte[] buffer, long[] result);

  public static final native int k(long ptr, int[] result);

  /**
   * A lone String argument binds here, not to k(long, String).
   */
  public static final native int k(String value);

  public static final native int k(byte[] buffer, long length, String value, int[] result);

  public static final native int k(byte[] buffer, long[] result);

  public static final native int k(long[] result);

  public static final native int k(long[] result, String value);

  /**
   * k(0) binds here and returns a long, while k(0L) binds to the void k(long) below.
   */
  public static final native long k(int value);

  public static final native String k(long ptr, TAS_DRA_ITEM_INFO info);

  public static final native String k(long ptr, TAS_RA_RISK_ASSESSMENT info);

  public static final native void k(long ptr);

  public static final native void k(long ptr, TAS_BEHAVE_SCORE info, int value);

  public static final native void k(long ptr, TAS_BEHAVE_SCORE info, String value);

  public static final native void k(long ptr, TAS_DRA_ITEM_INFO info, int value);

  /**
   * This differs from the overload above only in its last parameter: an int argument binds above
   * and a long argument binds here.
   */
  public static final native void k(long ptr, TAS_DRA_ITEM_INFO info, long value);

  public static final native void k(long ptr, TAS_DRA_ITEM_INFO info, String value);

  public static final native void k(long ptr, TAS_RA_RISK_ASSESSMENT info, int value);

  public static final native void k(long ptr, TAS_RA_RISK_ASSESSMENT info, String value);

  /**
   * Private, although the int-returning k(long, TAS_STATUS_INFO) above is public.
   */
  private static native void k(long ptr, TAS_STATUS_INFO info, int value);

  public static final native void k(long ptr, TAS_VERSION_INFO info, int value);

  public static final native int m();

  public static final native int m(int value);

  public static final native int m(long ptr, TAS_VERSION_INFO info);

  public static final native String m(long ptr, TAS_DRA_ITEM_INFO info);

  public static final native String m(long ptr, TAS_RA_RISK_ASSESSMENT info);

  public static final native void m(long ptr);

  public static final native void m(long ptr, TAS_VERSION_INFO info, int value);

  /**
   * q is declared only once, so its symbol may use the short JNI form.
   */
  private static native void q(long ptr);

  public static final native int u(long ptr);

  public static final native int u(long ptr, TAS_VERSION_INFO info);

  public static final native long u(int value);

  public static final native int v();

  public static final native int v(long ptr, TAS_BEHAVE_SCORE info);

  public static final native int v(long ptr, TAS_DRA_ITEM_INFO info);

  public static final native int v(long ptr, TAS_RA_RISK_ASSESSMENT info);

  private static native int v(long ptr, TAS_STATUS_INFO info);

  public static final native int v(long ptr, TAS_VERSION_INFO info);

  public static final native int v(long ptr, String value);

  public static final native int v(long ptr, String value, String data);

  public static final native int v(long ptr, byte[] buffer, long[] result);

  public static final native int v(String value);

  public static final native int v(long[] result);

  public static final native int v(long[] result, String value);

  /**
   * v(3) binds here and returns a long, while v(3L) binds to the void v(long) below.
   */
  public static final native long v(int value);

  public static final native void v(long ptr);

  public static final native void v(long ptr, TAS_BEHAVE_SCORE info, int value);

  public static final native void v(long ptr, TAS_DRA_ITEM_INFO info, int value);

  public static final native void v(long ptr, TAS_DRA_ITEM_INFO info, String value);

  public static final native void v(long ptr, TAS_RA_RISK_ASSESSMENT info, int value);

  public static final native void v(long ptr, TAS_RA_RISK_ASSESSMENT info, String value);

  private static native void v(long ptr, TAS_STATUS_INFO info, int value);

  public static final native void v(long ptr, TAS_VERSION_INFO info, int value);

  /**
   * An int argument always binds here and never widens to w(long).
   */
  public static final native int w(int value);

  public static final native int w(long ptr);

  public static final native int w(long ptr, TAS_VERSION_INFO info);

  /**
   * The only w overload that returns a long.
   */
  public static final native long w(long ptr, TAS_DRA_ITEM_INFO info);

  public static final native void w(long ptr, TAS_VERSION_INFO info, int value);

}
