/*
 * Supplies one shared, stateless listener that ignores task failures; the private constructor
 * leaves INSTANCE as its only object.
 */
package com.gallario.android.clients.rating;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {

  public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

  private NoOpFailureListener() {
  }

  @Override
  final public void onFailure(Exception it) {
  }
}
