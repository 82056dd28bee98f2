package com.gallario.android.clients.opportunities.model

import com.gallario.android.clients.accounts.model.Action

import h.e.e.d0.b

class Opportunity {
    /**
     * Defaults to an empty list so a payload without "actions" still yields a usable value.
     */
    @b("actions")
    var actions: List<Action> = listOf()

    @b("label")
    lateinit var label: String
}
