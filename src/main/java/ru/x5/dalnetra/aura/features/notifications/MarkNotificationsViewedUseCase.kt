/*
 * Marks a set of notifications as viewed and returns the NotificationsCount produced by that
 * repository call.
 */
package ru.x5.dalnetra.aura.features.notifications

import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCount
import ru.x5.dalnetra.aura.features.notifications.repository.NotificationsRepository

class MarkNotificationsViewedUseCase(
    private val repository: NotificationsRepository
) {

    suspend operator fun invoke(
        notificationIds: Set<String>
    ): NotificationsCount {
        // An empty set throws IllegalArgumentException without reaching the repository, and
        // because the input is a Set, duplicate ids are already collapsed.
        require(notificationIds.isNotEmpty()) {
            "'notificationIds' should not be empty"
        }
        return repository.markNotificationsViewed(notificationIds)
    }
}
