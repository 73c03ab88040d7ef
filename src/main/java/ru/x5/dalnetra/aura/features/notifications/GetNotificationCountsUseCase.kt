/*
 * Fetches the current notification counts by delegating straight to NotificationsRepository,
 * without checks or transformation.
 */
package ru.x5.dalnetra.aura.features.notifications

import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCount
import ru.x5.dalnetra.aura.features.notifications.repository.NotificationsRepository

class GetNotificationCountsUseCase(
    private val repository: NotificationsRepository
) {

    /**
     * Any failure thrown by the repository call propagates unchanged to the caller.
     */
    suspend operator fun invoke(): NotificationsCount {
        return repository.getNotificationsCount()
    }
}
