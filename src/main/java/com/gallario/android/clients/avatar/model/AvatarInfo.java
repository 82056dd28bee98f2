/*
 * Avatar response model whose url AvatarLoader posts inside an AvatarEvent.
 */
package com.gallario.android.clients.avatar.model;

public class AvatarInfo {
    public String url;
}
