package com.talratia.security;

/**
 * Checks that the loaded native library was built for this Java facade's TAS version.
 */
final class JNIVersion {
  private static native String k();

  static boolean checkJNIVersion() {
    return TasInfo.TAS_VERSION_NUMBER.equals(k());
  }
}
