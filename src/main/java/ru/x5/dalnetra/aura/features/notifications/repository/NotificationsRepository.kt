/*
 * Declares the suspending operations for reading notification counts, single notifications and
 * portions of the notification list, and for marking notifications as opened or viewed.
 */
package ru.x5.dalnetra.aura.features.notifications.repository

import ru.x5.dalnetra.aura.features.notifications.model.Notification
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCount
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsPortion

interface NotificationsRepository {

    suspend fun getNotificationsCount(): NotificationsCount

    suspend fun markNotificationOpened(notificationId: String)

    suspend fun getNotification(notificationId: String): Notification

    suspend fun getNotificationsPortion(portionId: String?): NotificationsPortion

    /**
     * Takes a set, so duplicate ids are collapsed before the call, and returns a notifications
     * count.
     */
    suspend fun markNotificationsViewed(notificationIds: Set<String>): NotificationsCount
}
