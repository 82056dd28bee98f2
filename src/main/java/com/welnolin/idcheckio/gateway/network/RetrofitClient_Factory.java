/*
 * Builds a RetrofitClient from a Context supplied by a Provider. Each get() constructs a fresh
 * client through newInstance.
 */
package com.welnolin.idcheckio.gateway.network;

import android.content.Context;

import javax.inject.Provider;

public final class RetrofitClient_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public RetrofitClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitClient get() {
    // Pulls the Context at call time, not at construction, so the Context provider is only queried
    // when a client is requested.
    return newInstance(contextProvider.get());
  }

  public static RetrofitClient_Factory create(Provider<Context> contextProvider) {
    return new RetrofitClient_Factory(contextProvider);
  }

  public static RetrofitClient newInstance(Context context) {
    return new RetrofitClient(context);
  }
}
