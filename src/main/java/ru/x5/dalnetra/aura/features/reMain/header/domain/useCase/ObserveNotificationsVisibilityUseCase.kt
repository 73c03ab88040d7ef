/*
 * Exposes whether viewing notifications is allowed as a Flow of Booleans, by querying the
 * permissions repository with one fixed permission key.
 */
package ru.x5.dalnetra.aura.features.reMain.header.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

/**
 * Наблюдает за видимостью раздела уведомлений.
 */
class ObserveNotificationsVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository,
) {

    /**
     * Not suspending: the Flow is returned at once, and its values arrive when collected.
     */
    operator fun invoke(): Flow<Boolean> {
        return userPermissionsRepository.observeIsAllowed(NOTIFICATIONS_VIEW_PERMISSION)
    }

    private companion object {
        /**
         * Passed verbatim to observeIsAllowed, with no normalisation here.
         */
        const val NOTIFICATIONS_VIEW_PERMISSION = "AURA:NOTIFICATIONS:VIEW"
    }
}
