package com.gallario.android.clients.timeline.notification.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.databinding.NotificationItemBinding
import com.gallario.android.clients.notifications.data.Notification
import com.gallario.android.clients.notifications.data.NotificationFlag
import androidx.paging.PagedListAdapter

class TimelineNotificationAdapter :
    PagedListAdapter<Notification, TimelineNotificationAdapter.TimelineNotificationViewHolder>(
        diffCallback
    ) {

    companion object {
        /**
         * Identity is the notification id; only a message change triggers rebind, so flag changes
         * alone do not refresh elevation.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Notification,
                newItem: Notification
            ): Boolean {
                return (oldItem.message == newItem.message)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimelineNotificationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            NotificationItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )

        return TimelineNotificationViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: TimelineNotificationViewHolder, position: Int) {
        // Paged placeholders are null and are left unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    class TimelineNotificationViewHolder(private val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(notificationData: Notification) {
            binding.setItem(notificationData)
            // Without an action no click listener is set, but a recycled holder may keep the
            // previous item's listener.
            notificationData.action?.let { actionLink ->
                val clickListener =
                    ActionLinkClickListener(
                        actionLink
                    )
                // Labeled actions are triggered only by the button; otherwise the whole card is
                // clickable.
                if (notificationData.isActionLabeled()) {
                    binding.actionButton.setOnClickListener(clickListener)
                } else {
                    binding.cardView.setOnClickListener(clickListener)
                }
            }
            binding.cardView.apply {
                // Unread notifications are raised with elevation 8, read ones sit flat.
                if (notificationData.flags.contains(NotificationFlag.UNREAD)) {
                    cardElevation = 8f
                } else {
                    cardElevation = 0f
                }

            }
        }
    }
}
