/*
 * Empty abstract base class marked deprecated; it declares no members or behavior.
 */
package com.gallario.android.clients.core.api;

@Deprecated
public abstract class BaseLegacyApi {
}
