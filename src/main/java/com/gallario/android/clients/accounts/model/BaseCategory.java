package com.gallario.android.clients.accounts.model;

/**
 * Base class that represent a category or a subcategory.
 */
public class BaseCategory {
}
