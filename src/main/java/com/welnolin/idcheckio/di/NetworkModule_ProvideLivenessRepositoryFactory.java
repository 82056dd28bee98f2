/*
 * Provider that builds a LivenessRepository from an ApiExecutor through the NetworkModule. It has
 * no cache of its own, so each get calls the module again. The component's DoubleCheck wrapper
 * keeps one instance for RepositoryManager.
 */
package com.welnolin.idcheckio.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.LivenessRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideLivenessRepositoryFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideLivenessRepositoryFactory(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  public static NetworkModule_ProvideLivenessRepositoryFactory create(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideLivenessRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static LivenessRepository provideLivenessRepository(NetworkModule instance,
      ApiExecutor mobileGatewayApi) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null repository never reaches its consumer.
    return checkNotNull(instance.provideLivenessRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LivenessRepository get() {
    // The ApiExecutor provider is asked before the module method, so the dependency exists when
    // the repository is built.
    return provideLivenessRepository(module, mobileGatewayApiProvider.get());
  }
}
