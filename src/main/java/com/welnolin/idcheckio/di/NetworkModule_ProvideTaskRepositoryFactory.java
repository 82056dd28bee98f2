/*
 * Provider that builds a TaskRepository from an ApiExecutor through the NetworkModule. It rebuilds
 * the repository on every get, so the one shared TaskRepository that RepositoryManager receives
 * depends on the DoubleCheck wrapper in DaggerSdkAppComponent.
 */
package com.welnolin.idcheckio.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.repository.TaskRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideTaskRepositoryFactory implements Provider {
  private final NetworkModule module;

  private final Provider<ApiExecutor> mobileGatewayApiProvider;

  public NetworkModule_ProvideTaskRepositoryFactory(NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    this.module = module;
    this.mobileGatewayApiProvider = mobileGatewayApiProvider;
  }

  public static NetworkModule_ProvideTaskRepositoryFactory create(NetworkModule module, Provider<ApiExecutor> mobileGatewayApiProvider) {
    return new NetworkModule_ProvideTaskRepositoryFactory(module, mobileGatewayApiProvider);
  }

  public static TaskRepository provideTaskRepository(NetworkModule instance, ApiExecutor mobileGatewayApi) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return checkNotNull(instance.provideTaskRepository(mobileGatewayApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TaskRepository get() {
    // The ApiExecutor is resolved first, which may build the whole Context, client and executor
    // chain on first use.
    return provideTaskRepository(module, mobileGatewayApiProvider.get());
  }
}
