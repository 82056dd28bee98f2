package com.gallario.android.clients.rating;

import h.e.b.c.a.d.b;

/**
 * Stateless, so the single shared INSTANCE is reused for every listener registration.
 */
public final class NoOpFailureListener implements b {

  public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

  private NoOpFailureListener() {
  }

  /**
   * Deliberately empty: the exception is dropped without logging or retry.
   */
  @Override
  final public void onFailure(Exception it) {
  }
}
