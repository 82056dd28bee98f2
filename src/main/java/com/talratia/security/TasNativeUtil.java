/*
 * Declares one package-private static native method taking an object and a flag.
 */
package com.talratia.security;

public final class TasNativeUtil {

  static native int k(Object lst, boolean stopServices);

}
