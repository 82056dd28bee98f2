/*
 * Gives an UploadManager its DocumentRepository, FileRepository and IStepFactory after
 * construction. The injector keeps one Provider for each; injectMembers asks each Provider for a
 * value in turn and passes it to a static setter that writes the matching UploadManager field.
 */
package com.welnolin.idcheckio.sdk.manager;

import com.welnolin.idcheckio.gateway.repository.DocumentRepository;
import com.welnolin.idcheckio.gateway.repository.FileRepository;
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UploadManager_MembersInjector implements MembersInjector<UploadManager> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<IStepFactory> stepFactoryProvider;

  public UploadManager_MembersInjector(Provider<DocumentRepository> documentRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<IStepFactory> stepFactoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.stepFactoryProvider = stepFactoryProvider;
  }

  /**
   * Returns a new injector each time. It only wraps the Providers, so nothing is obtained from
   * them until injectMembers runs.
   */
  public static MembersInjector<UploadManager> create(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<IStepFactory> stepFactoryProvider) {
    return new UploadManager_MembersInjector(documentRepositoryProvider, fileRepositoryProvider,
        stepFactoryProvider);
  }

  @Override
  public void injectMembers(UploadManager instance) {
    // Fills documents, then files, then the step factory; if one get() throws, the fields after it
    // stay untouched.
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectStepFactory(instance, stepFactoryProvider.get());
  }

  public static void injectDocumentRepository(UploadManager instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectFileRepository(UploadManager instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  /**
   * Can be called on its own to replace just the step factory without touching the repositories.
   */
  public static void injectStepFactory(UploadManager instance, IStepFactory stepFactory) {
    instance.stepFactory = stepFactory;
  }
}
