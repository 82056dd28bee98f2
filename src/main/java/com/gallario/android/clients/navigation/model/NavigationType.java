/*
 * Empty common supertype so menus, entries and separators can share one list.
 */
package com.gallario.android.clients.navigation.model;

public abstract class NavigationType {
}
