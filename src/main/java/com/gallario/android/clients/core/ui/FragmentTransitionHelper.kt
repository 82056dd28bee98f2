/*
 * Covers a fragment with an overlay view and later slides it away to imitate a screen transition.
 * show inflates the overlay into the fragment's root view, and hide animates it off to the left
 * and then removes it. The transitioning flag turns repeated calls to the same method into no-ops
 * until the other one runs. Both methods post their work to the root view's queue, so a hide
 * called right after show runs after the overlay has been added.
 */
package com.gallario.android.clients.core.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallario.android.clients.R

/**
 * Helper used to add a "fake" fragment transition animation
 */
class FragmentTransitionHelper(private val fragment: BaseFragment) {

    /**
     * Inflated view
     */
    private var transitionView: View? = null

    /**
     * Flag used to check whether animation is currently running or not
     */
    private var transitioning = false

    /**
     * Runs the entry animation
     */
    fun show() {
        if (transitioning) {
            return
        }
        transitioning = true

        // The flag is set even when there is no view or the root is not a ViewGroup; a later hide
        // then only clears it.
        fragment.view?.let {
            it.post {
                val parent = fragment.view as? ViewGroup
                parent?.let { container ->
                    transitionView = LayoutInflater.from(fragment.context)
                        .inflate(R.layout.ui_transition_view, container, false)
                    container.addView(transitionView)
                }
            }
        }
    }

    /**
     * Runs the exit animation
     */
    fun hide() {
        if (!transitioning) {
            return
        }
        transitioning = false

        fragment.view?.let {
            it.post {
                val animatedView = transitionView
                val parent = animatedView?.parent as? ViewGroup
                parent?.let { container ->
                    val width = transitionView?.width?.toFloat() ?: 0f
                    transitionView?.animate()?.translationX(-width)
                        ?.setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                animatedView?.let {
                                    container.removeView(it)
                                }
                                // The reference is cleared only if no newer show replaced it while
                                // this animation ran, so that newer overlay can still be hidden.
                                if (transitionView === animatedView) {
                                    transitionView = null
                                }
                            }
                        })
                }
            }
        }
    }
}
