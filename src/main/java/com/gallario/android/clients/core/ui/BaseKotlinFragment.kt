package com.gallario.android.clients.core.ui

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Use [CoroutineScope] to manage coroutines and their lifecycle
 */
abstract class BaseKotlinFragment : BaseFragment(), CoroutineScope {

    /**
     * Set in onCreate; using coroutineContext before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mJob: Job
    /**
     * Coroutines run on the main thread and are children of mJob, so cancelling it stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main

    /*********/
    /* LOADING THE FRAGMENT */
    /*********/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh Job per creation, since a cancelled Job cannot start new coroutines.
        mJob = Job()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no coroutine outlives the fragment.
        mJob.cancel() // Annulera le Job et les coroutines en cours de route
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
