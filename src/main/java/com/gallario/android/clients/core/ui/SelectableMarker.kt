package com.gallario.android.clients.core.ui

/**
 * Interface that defines a selectable component
 */
interface SelectableMarker
