/*
 * Provider that builds an AuthRepository from an ApiExecutor through the NetworkModule. Every get
 * calls the module again, so sharing one instance relies on the DoubleCheck wrapper in
 * DaggerSdkAppComponent.
 */
package com.welnolin.idcheckio.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.AuthRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthRepositoryFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideAuthRepositoryFactory(NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  public static NetworkModule_ProvideAuthRepositoryFactory create(NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideAuthRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static AuthRepository provideAuthRepository(NetworkModule instance, ApiExecutor mobileGatewayApi) {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of being returned.
    return checkNotNull(instance.provideAuthRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthRepository get() {
    // The ApiExecutor is fetched from its provider before the module method runs.
    return provideAuthRepository(module, mobileGatewayApiProvider.get());
  }
}
