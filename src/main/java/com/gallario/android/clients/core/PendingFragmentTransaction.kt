package com.gallario.android.clients.core

import androidx.fragment.app.Fragment

/** A fragment commit that BaseActivity deferred until it resumes. */
class PendingFragmentTransaction(
    val fragment: Fragment,
    val isAddToBackStack: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
)
