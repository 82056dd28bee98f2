/*
 * Holds the context and one instance of each repository; reading any field before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.welnolin.idcheckio.gateway.repository

import android.content.Context

internal class RepositoryManager {

    lateinit var context: Context
    lateinit var fileRepository: FileRepository
    lateinit var livenessRepository: LivenessRepository
    lateinit var taskRepository: TaskRepository
    lateinit var documentRepository: DocumentRepository

}
