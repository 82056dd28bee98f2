/*
 * Provider that builds an ApiExecutor by passing a RetrofitClient into the NetworkModule's
 * provideApiExecutor method. It does no caching of its own; DaggerSdkAppComponent wraps it in
 * DoubleCheck for that.
 */
package com.welnolin.idcheckio.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.network.RetrofitClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiExecutorFactory implements Provider {
  private final NetworkModule module;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public NetworkModule_ProvideApiExecutorFactory(NetworkModule module, Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static NetworkModule_ProvideApiExecutorFactory create(NetworkModule module, Provider<RetrofitClient> retrofitClientProvider) {
    return new NetworkModule_ProvideApiExecutorFactory(module, retrofitClientProvider);
  }

  public static ApiExecutor provideApiExecutor(NetworkModule instance, RetrofitClient retrofitClient) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null ApiExecutor.
    return checkNotNull(instance.provideApiExecutor(retrofitClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiExecutor get() {
    // The RetrofitClient is resolved first, so a fresh call can in turn create the Context and the
    // client before the executor.
    return provideApiExecutor(module, retrofitClientProvider.get());
  }
}
