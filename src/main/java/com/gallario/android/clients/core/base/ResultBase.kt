package com.gallario.android.clients.core.base

sealed class ResultBase
