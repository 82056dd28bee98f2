/*
 * Builds an ApiExecutor from two MobileGatewayApi values, api and apiDev. Both come from one
 * shared provider.
 */
package com.welnolin.idcheckio.gateway.api;

import javax.inject.Provider;

public final class ApiExecutor_Factory implements Provider {
  private final Provider<MobileGatewayApi> apiAndApiDevProvider;

  public ApiExecutor_Factory(Provider<MobileGatewayApi> apiAndApiDevProvider) {
    this.apiAndApiDevProvider = apiAndApiDevProvider;
  }

  @Override
  public ApiExecutor get() {
    // Calls get() twice on the same provider, once per argument. The two arguments are one object
    // only if that provider hands back a shared instance.
    return newInstance(apiAndApiDevProvider.get(), apiAndApiDevProvider.get());
  }

  public static ApiExecutor_Factory create(Provider<MobileGatewayApi> apiAndApiDevProvider) {
    return new ApiExecutor_Factory(apiAndApiDevProvider);
  }

  public static ApiExecutor newInstance(MobileGatewayApi api, MobileGatewayApi apiDev) {
    return new ApiExecutor(api, apiDev);
  }
}
