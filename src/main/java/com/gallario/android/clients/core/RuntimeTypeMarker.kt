/*
 * Annotation kept at runtime that can be applied only to classes.
 */
package com.gallario.android.clients.core

@Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.CLASS) annotation class
RuntimeTypeMarker
