/*
 * Public raw-typed tags list, plus a replaceTags flag that defaults to false.
 */
package com.gallario.android.clients.accounts.model;

import java.util.List;

public class TagsRequest {

    public List tags;
    public boolean replaceTags;
}
