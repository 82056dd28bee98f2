/*
 * Fills the fields of an existing RepositoryManager rather than constructing one: a Context and
 * the file, document, liveness and task repositories. Each dependency comes from its own Provider.
 * injectMembers resolves all five providers and writes them onto the instance through the static
 * inject methods, which can also be called one at a time. The RepositoryManager fields are
 * assigned directly, so they must stay visible to this package and must not be final.
 */
package com.welnolin.idcheckio.gateway.repository;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not values, so each injectMembers call resolves dependencies afresh.
 */
public final class RepositoryManager_MembersInjector implements MembersInjector<RepositoryManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<LivenessRepository> livenessRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  public RepositoryManager_MembersInjector(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<LivenessRepository> livenessRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.livenessRepositoryProvider = livenessRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  public static MembersInjector<RepositoryManager> create(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<LivenessRepository> livenessRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    return new RepositoryManager_MembersInjector(contextProvider, fileRepositoryProvider, documentRepositoryProvider, livenessRepositoryProvider, taskRepositoryProvider);
  }

  @Override
  public void injectMembers(RepositoryManager instance) {
    // Assigns in a fixed order: context, file, document, liveness, task. Each provider is called
    // exactly once per injectMembers call. If one provider throws, the fields before it have
    // already been set and the rest keep their previous values.
    injectContext(instance, contextProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectLivenessRepository(instance, livenessRepositoryProvider.get());
    injectTaskRepository(instance, taskRepositoryProvider.get());
  }

  /**
   * Overwrites the field unconditionally; a null context is stored as given, since no check is
   * made here.
   */
  public static void injectContext(RepositoryManager instance, Context context) {
    instance.context = context;
  }

  /**
   * Sets the file repository field directly, replacing any earlier value. Like the other setters,
   * it does not validate its argument.
   */
  public static void injectFileRepository(RepositoryManager instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  /**
   * Direct field write for the document repository. Calling it again replaces the previous
   * repository.
   */
  public static void injectDocumentRepository(RepositoryManager instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * Direct field write for the liveness repository, with no null check.
   */
  public static void injectLivenessRepository(RepositoryManager instance,
      LivenessRepository livenessRepository) {
    instance.livenessRepository = livenessRepository;
  }

  /**
   * Direct field write for the task repository. It is the last step of injectMembers, so this
   * field is set only once the other four have succeeded.
   */
  public static void injectTaskRepository(RepositoryManager instance,
      TaskRepository taskRepository) {
    instance.taskRepository = taskRepository;
  }
}
