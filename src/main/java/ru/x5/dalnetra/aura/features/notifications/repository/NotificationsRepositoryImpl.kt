/*
 * Implements the notification repository by forwarding each call to the notifications API along
 * with the current user's custom id, which is fetched anew from the employees repository before
 * every request. Every API response except the one for marking a notification opened is converted
 * to a model type through the imported map extensions. No state is kept between calls, so the
 * methods need no particular call order.
 */
package ru.x5.dalnetra.aura.features.notifications.repository

import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.features.notifications.api.NotificationsApi
import ru.x5.dalnetra.aura.features.notifications.mapper.map
import ru.x5.dalnetra.aura.features.notifications.model.Notification
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCount
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsPortion

internal class NotificationsRepositoryImpl(
    private val api: NotificationsApi,
    private val employeesRepository: EmployeesRepository
) : NotificationsRepository {

    override suspend fun getNotificationsCount(): NotificationsCount {
        val customId = getCustomId()
        return api.getNotificationsCount(customId).map()
    }

    override suspend fun markNotificationOpened(notificationId: String) {
        val customId = getCustomId()
        api.markNotificationOpened(notificationId, customId)
    }

    override suspend fun getNotification(notificationId: String): Notification {
        val customId = getCustomId()
        return api.getNotification(notificationId, customId).map()
    }

    /**
     * The portion id, possibly null, is passed unchanged to the API's notifications list call.
     */
    override suspend fun getNotificationsPortion(portionId: String?): NotificationsPortion {
        val customId = getCustomId()
        return api.getNotifications(portionId, customId).map()
    }

    override suspend fun markNotificationsViewed(notificationIds: Set<String>): NotificationsCount {
        val customId = getCustomId()
        return api.markNotificationsViewed(notificationIds, customId).map()
    }

    /**
     * Suspends on the employees repository on every call, so any failure there propagates before
     * the API is reached.
     */
    private suspend fun getCustomId(): String {
        return employeesRepository.getUserCustomId()
    }
}
