/*
 * Provider that turns an ApiExecutor into a DocumentRepository through the NetworkModule. It holds
 * only the module and the upstream provider, and it rebuilds the repository on each get.
 * DaggerSdkAppComponent adds caching so that one instance is shared.
 */
package com.welnolin.idcheckio.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.DocumentRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideDocumentRepositoryFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideDocumentRepositoryFactory(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  public static NetworkModule_ProvideDocumentRepositoryFactory create(NetworkModule module,
      Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideDocumentRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static DocumentRepository provideDocumentRepository(NetworkModule instance,
      ApiExecutor mobileGatewayApi) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a DocumentRepository is never null.
    return checkNotNull(instance.provideDocumentRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DocumentRepository get() {
    // The upstream ApiExecutor is resolved before the module call, building it first if it has not
    // been built yet.
    return provideDocumentRepository(module, mobileGatewayApiProvider.get());
  }
}
