/*
 * Sets the authRepository field of a CisManager that already exists. injectMembers fetches an
 * AuthRepository from the stored Provider and passes it to the static setter.
 */
package com.welnolin.idcheckio.sdk.manager;

import com.welnolin.idcheckio.gateway.repository.AuthRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CisManager_MembersInjector implements MembersInjector<CisManager> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public CisManager_MembersInjector(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<CisManager> create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new CisManager_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(CisManager instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package. The static form
   * lets a caller inject a chosen AuthRepository without a Provider.
   */
  public static void injectAuthRepository(CisManager instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
