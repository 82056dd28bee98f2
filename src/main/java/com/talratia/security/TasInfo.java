package com.talratia.security;

/**
 * Version information about TAS and the native libraries it loads.
 */
public class TasInfo {
  /**
   * TAS release version.
   */
  public final static String TAS_VERSION_NUMBER = "5.4.0.28";
  /**
   * c-ares library version.
   */
  public final static String CARES_VERSION_NUMBER = "1.13.0";
  /**
   * OpenSSL library version.
   */
  public final static String OPENSSL_VERSION_NUMBER = "1.1.0g";
}
