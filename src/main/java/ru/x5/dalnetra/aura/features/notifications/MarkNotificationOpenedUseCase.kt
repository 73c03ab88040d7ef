/*
 * Marks one notification as opened through the repository after rejecting an empty id.
 */
package ru.x5.dalnetra.aura.features.notifications

import ru.x5.dalnetra.aura.features.notifications.repository.NotificationsRepository

class MarkNotificationOpenedUseCase(
    private val repository: NotificationsRepository
) {

    suspend operator fun invoke(
        notificationId: String
    ) {
        // Validation runs first, so an empty id throws IllegalArgumentException and the repository
        // is never called.
        require(notificationId.isNotEmpty()) {
            "'notificationId' should not be empty"
        }
        return repository.markNotificationOpened(notificationId)
    }
}
