/*
 * Groups fields, switches and selects into string-keyed maps, each defaulting to null.
 */
package com.gallario.android.subscription.bankaccount.data

data class Inputs(
    val fields: HashMap<String, Field>? = null,
    val switches: HashMap<String, Switch>? = null,
    val selects: HashMap<String, Select>? = null
)
