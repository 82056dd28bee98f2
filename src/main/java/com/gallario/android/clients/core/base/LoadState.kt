package com.gallario.android.clients.core.base

/**
 * État du chargement d'un component
 */
enum class LoadState {
    /**
     * Component n'est pas encore chargé
     */
    NOT_FULFILLED,

    /**
     * Component est en train de charger
     */
    LOADING,

    /**
     * Component est chargé
     */
    FULFILLED
}
