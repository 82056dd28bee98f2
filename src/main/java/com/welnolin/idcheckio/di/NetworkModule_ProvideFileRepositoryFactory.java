/*
 * Provider that builds a FileRepository from an ApiExecutor through the NetworkModule. Each get
 * runs the module method again; the single shared FileRepository comes from the DoubleCheck
 * wrapper in DaggerSdkAppComponent.
 */
package com.welnolin.idcheckio.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.FileRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideFileRepositoryFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideFileRepositoryFactory(NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  public static NetworkModule_ProvideFileRepositoryFactory create(NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideFileRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static FileRepository provideFileRepository(NetworkModule instance, ApiExecutor mobileGatewayApi) {
    // A null result from the module is turned into a NullPointerException with this message rather
    // than passed on.
    return checkNotNull(instance.provideFileRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileRepository get() {
    // The ApiExecutor is obtained first, which may itself build the RetrofitClient and Context.
    return provideFileRepository(module, mobileGatewayApiProvider.get());
  }
}
