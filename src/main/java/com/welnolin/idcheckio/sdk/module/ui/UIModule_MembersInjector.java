/*
 * Injects an IViewSizeInterceptor into an existing UIModule. injectMembers takes one value from
 * the stored Provider and hands it to the static setter.
 */
package com.welnolin.idcheckio.sdk.module.ui;

import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UIModule_MembersInjector implements MembersInjector<UIModule> {
  private final Provider<IViewSizeInterceptor> viewSizeInterceptorProvider;

  public UIModule_MembersInjector(Provider<IViewSizeInterceptor> viewSizeInterceptorProvider) {
    this.viewSizeInterceptorProvider = viewSizeInterceptorProvider;
  }

  public static MembersInjector<UIModule> create(
      Provider<IViewSizeInterceptor> viewSizeInterceptorProvider) {
    return new UIModule_MembersInjector(viewSizeInterceptorProvider);
  }

  @Override
  public void injectMembers(UIModule instance) {
    injectViewSizeInterceptor(instance, viewSizeInterceptorProvider.get());
  }

  /**
   * Assigns the field directly with no checks, so whatever is passed, including a replacement for
   * an earlier value, is what UIModule then holds.
   */
  public static void injectViewSizeInterceptor(UIModule instance,
      IViewSizeInterceptor viewSizeInterceptor) {
    instance.viewSizeInterceptor = viewSizeInterceptor;
  }
}
