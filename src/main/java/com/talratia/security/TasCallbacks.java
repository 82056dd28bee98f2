package com.talratia.security;

/**
 * Callback types handed to the native engine.
 */
public final class TasCallbacks {
  /**
   * Receives the engine's log lines once set through atasImpl.setLoggerCallback.
   */
  public interface LoggerCallbackInterface {
  }
}
