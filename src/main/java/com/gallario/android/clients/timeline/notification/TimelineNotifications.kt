/*
 * Declares an empty class with no properties or methods.
 */
package com.gallario.android.clients.timeline.notification

class TimelineNotifications
