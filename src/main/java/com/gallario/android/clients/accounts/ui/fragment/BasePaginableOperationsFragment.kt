/*
 * Shows an account's operations in a recycler view, loaded page by page with a cursor. Subclasses
 * fetch pages in loadOperations and retryLoad, then hand the results to showOperations, which
 * rebuilds the adapter and chooses between the empty-state view and the more button. onViewCreated
 * binds the shimmer, empty view, loader cell and more button, reads the account key, and adds a
 * scroll listener that asks for the next page when the list hits its bottom. The views are
 * lateinit and assigned in onViewCreated, so the other methods must not run before it.
 */
package com.gallario.android.clients.accounts.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.model.Operation
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.ui.BaseButtonAction
import com.facebook.shimmer.ShimmerFrameLayout

abstract class BasePaginableOperationsFragment : BaseOperationsFragment() {

    /**
     * Set and cleared inside the same onScrollStateChanged call, so it only blocks re-entry during
     * that call.
     */
    private var isLoadingMore: Boolean = false
    protected lateinit var shimmerViewContainer: ShimmerFrameLayout
    protected lateinit var noOperations: View
    protected lateinit var loaderCell: LottieAnimationView
    protected lateinit var buttonMoreOperations: BaseButtonAction


    /**
     * Cursor of the next page; null means no further page is requested. showOperations also reads
     * it to choose between the empty view and the more button, so subclasses should set it before
     * calling showOperations.
     */
    protected var nextCursor: String? = null

    /**
     * Read from the "accountKey" argument in onViewCreated; the private setter leaves subclasses
     * read-only access.
     */
    protected var accountKey: String? = null
        private set

    abstract fun loadOperations(accountKey: String?, nextCursor: String?)

    abstract fun retryLoad(accountKey: String)

    /**
     * Animates the loader cell from its measured height to 50dp (150 px at density 3) or to 0 over
     * 500 ms. Each frame copies that height into the recycler view's bottom margin so the cell
     * does not cover the list.
     */
    fun animateLoader(expand: Boolean, startScrollAt: Int) {
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50.0f, resources.displayMetrics
        ).toInt()
        val startValue = loaderCell.measuredHeight
        val endValue = if (expand) size else 0
        if (expand) {
            // Shown before growing so the frames are visible. A collapse hides it only once the
            // animation ends.
            loaderCell.visibility = View.VISIBLE
        }
        val animator = ValueAnimator.ofInt(startValue, endValue).setDuration(500L)
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = loaderCell.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            loaderCell.requestLayout()

            // Without margin layout params only the loader height changes and no scrolling
            // happens.
            if (operationsRecyclerView.layoutParams !is ViewGroup.MarginLayoutParams) return@addUpdateListener

            val marginLayoutParams = operationsRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 0, 0, valueAnimator.animatedValue as Int)
            operationsRecyclerView.requestLayout()
            if (operationRecyclerAdapter.itemCount == 0) return@addUpdateListener
            // Scrolls only to an existing entry past index 0. With 20 items, 19 scrolls, while 0
            // and 20 are skipped.
            if (expand && startScrollAt > 0 && startScrollAt < operationRecyclerAdapter.itemCount) {
                if (operationRecyclerAdapter.getEntry(startScrollAt) == null) return@addUpdateListener
                operationsRecyclerView.smoothScrollToPosition(startScrollAt)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                if (!expand) {
                    loaderCell.visibility = View.GONE
                }

                // The same checks again, because the final scroll must run after the height has
                // settled.
                if (!expand || startScrollAt <= 0 || operationRecyclerAdapter.itemCount <= 0 || startScrollAt >= operationRecyclerAdapter.itemCount) return

                if (operationRecyclerAdapter.getEntry(startScrollAt) == null) return
                operationsRecyclerView.smoothScrollToPosition(startScrollAt)
            }
        })

        // The set exists only to put the accelerate-decelerate interpolator on the single
        // animator.
        val set = AnimatorSet()
        set.interpolator = AccelerateDecelerateInterpolator()
        set.play(animator)
        set.start()
    }

    /**
     * Shows the host activity's retry dialog with two listeners: action 1 opens the dashboard and
     * action 0 retries the load. Which listener goes to which button is decided by
     * showErrorWithRetry.
     */
    fun showError() {
        (requireActivity() as BaseActivity).also {
            it.showErrorWithRetry(
                getString(R.string.universe_message_title_error),
                getString(R.string.error_default),
                getString(R.string.error_back_account),
                featurePath,
                ErrorActionListener(1, this),
                ErrorActionListener(0, this)
            )
        }
    }

    /**
     * Action 1 opens "customer.dashboard_home" through the host activity. Action 0 calls retryLoad
     * with the current accountKey, or does nothing if it is null. Any other value throws.
     */
    private class ErrorActionListener(
        private val actionType: Int,
        private val target: Any
    ) : View.OnClickListener {
        override fun onClick(view: View?)  {
            when(actionType){
                1 -> {
                    val baseActivity = (target as BasePaginableOperationsFragment).requireActivity()
                    (baseActivity as BaseActivity).openFeatureById("customer.dashboard_home")
                }
                0 -> {
                    (target as BasePaginableOperationsFragment).accountKey?.let { accountKey ->
                        target.retryLoad(accountKey)
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Replaces every entry rather than appending. With an empty list the empty view shows when
     * there is no cursor and the more button shows when there is one. A non-empty list hides both.
     */
    fun showOperations(operations: List<Operation>): Unit = with(operationRecyclerAdapter) {
        clearEntries()
        addEntries(buildEntries(operations))
        notifyDataSetChanged()
        noOperations.visibility = if (operations.isEmpty() && nextCursor == null) View.VISIBLE else View.GONE
        buttonMoreOperations.visibility = if (operations.isEmpty() && nextCursor != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Also reveals the recycler view, which showShimmer leaves as it is.
     */
    fun hideShimmer() {
        shimmerViewContainer.stopShimmer()
        shimmerViewContainer.visibility = View.GONE
        operationsRecyclerView.visibility = View.VISIBLE
    }

    /**
     * This will show the shimmer, meaning that we are currently loading
     */
    fun showShimmer() {
        shimmerViewContainer.visibility = View.VISIBLE
        shimmerViewContainer.startShimmer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shimmerViewContainer = view.findViewById(R.id.shimmerViewContainer)
        noOperations = view.findViewById(R.id.noOperations)
        loaderCell = view.findViewById(R.id.loaderCell)
        buttonMoreOperations = view.findViewById(R.id.buttonMoreOperations)
        buttonMoreOperations.setOnClickListener {
            loadMore()
        }
        accountKey = arguments?.getString("accountKey")

        // Direction 1 means downward, so the branch runs once the list cannot scroll further down.
        operationsRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (isLoadingMore) return
                    if (!recyclerView.canScrollVertically(1)) {
                        isLoadingMore = true
                        if (nextCursor != null) {
                            // The loader animation needs a key and a non-empty cursor, but
                            // loadOperations runs whenever the cursor is non-null. It scrolls
                            // toward the last item, at index itemCount - 1.
                            if (accountKey != null && nextCursor != "")
                                animateLoader(expand = true, startScrollAt = operationRecyclerAdapter.itemCount - 1)
                            loadOperations(accountKey, nextCursor)
                            // Cleared right after the request, so further scroll events at the
                            // bottom do not request the same page again.
                            nextCursor = null
                        }
                        isLoadingMore = false
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * Requests a page only when both key and cursor are non-null. Unlike the scroll listener, it
     * leaves nextCursor as it was.
     */
    fun loadMore() {
        showShimmer()
        buttonMoreOperations.visibility = View.GONE
        operationsRecyclerView.setLayoutFrozen(false)
        accountKey?.let { key ->
            nextCursor?.let { cursor -> loadOperations(key, cursor) }
        }
    }
}
