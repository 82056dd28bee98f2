/*
 * Abstract base type with no members; subclasses share only the type.
 */
package com.gallario.android.clients.core.base

abstract class ResultBase
