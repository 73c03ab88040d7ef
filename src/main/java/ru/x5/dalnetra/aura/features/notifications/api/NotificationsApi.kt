/*
 * Declares the suspend operations on notifications: a count, a list page addressed by an optional
 * cursor, a single notification by id, marking several as viewed, and marking one as opened. Every
 * call takes a customId.
 */
package ru.x5.dalnetra.aura.features.notifications.api

import ru.x5.dalnetra.aura.features.notifications.model.NotificationDetails
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCountResponse
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsResponse

interface NotificationsApi {
    suspend fun getNotificationsCount(customId: String): NotificationsCountResponse

    suspend fun getNotifications(cursor: String?, customId: String): NotificationsResponse

    /**
     * Returns a count response after marking, unlike markNotificationOpened, which returns
     * nothing.
     */
    suspend fun markNotificationsViewed(
        notificationIds: Set<String>,
        customId: String
    ): NotificationsCountResponse

    suspend fun getNotification(notificationId: String, customId: String): NotificationDetails

    suspend fun markNotificationOpened(notificationId: String, customId: String)
}
