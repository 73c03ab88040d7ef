/*
 * Loads a single notification by id from the repository after rejecting an empty id.
 */
package ru.x5.dalnetra.aura.features.notifications

import ru.x5.dalnetra.aura.features.notifications.model.Notification
import ru.x5.dalnetra.aura.features.notifications.repository.NotificationsRepository

class GetNotificationUseCase(
    private val repository: NotificationsRepository
) {

    suspend operator fun invoke(
        notificationId: String
    ): Notification {
        // An empty id throws IllegalArgumentException before any repository call, but a blank id
        // such as " " still passes this check.
        require(notificationId.isNotEmpty()) {
            "'notificationId' should not be empty"
        }
        return repository.getNotification(notificationId)
    }
}
