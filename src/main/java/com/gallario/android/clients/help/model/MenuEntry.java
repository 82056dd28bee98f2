/*
 * Empty base type that MenuGroup extends; it declares no members.
 */
package com.gallario.android.clients.help.model;

public class MenuEntry {
}
