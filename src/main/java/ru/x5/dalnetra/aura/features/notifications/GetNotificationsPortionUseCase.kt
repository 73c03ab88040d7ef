/*
 * Requests one portion of notifications from the repository, passing the portion id through
 * unchanged.
 */
package ru.x5.dalnetra.aura.features.notifications

import ru.x5.dalnetra.aura.features.notifications.model.NotificationsPortion
import ru.x5.dalnetra.aura.features.notifications.repository.NotificationsRepository

class GetNotificationsPortionUseCase(
    private val repository: NotificationsRepository
) {

    /**
     * portionId may be null; this use case does not check it and leaves its handling to the
     * repository.
     */
    suspend operator fun invoke(
        portionId: String?
    ): NotificationsPortion {
        return repository.getNotificationsPortion(portionId)
    }
}
