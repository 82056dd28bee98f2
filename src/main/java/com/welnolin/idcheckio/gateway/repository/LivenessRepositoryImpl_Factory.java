/*
 * Creates a LivenessRepositoryImpl from an ApiExecutor and a CoroutineDispatcher, each supplied by
 * its own Provider. A new repository is constructed on each get(); whether callers share one
 * depends on the component holding this factory.
 */
package com.welnolin.idcheckio.gateway.repository;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LivenessRepositoryImpl_Factory implements Provider {
  private final Provider<ApiExecutor> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LivenessRepositoryImpl_Factory(Provider<ApiExecutor> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LivenessRepositoryImpl get() {
    // Resolves the ApiExecutor and then the dispatcher, then passes both to newInstance.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static LivenessRepositoryImpl_Factory create(Provider<ApiExecutor> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LivenessRepositoryImpl_Factory(apiProvider, dispatcherProvider);
  }

  public static LivenessRepositoryImpl newInstance(ApiExecutor api, CoroutineDispatcher dispatcher) {
    // Builds the repository from the given arguments directly, with no null check, so both should
    // be non-null when this is called from outside get().
    return new LivenessRepositoryImpl(api, dispatcher);
  }
}
