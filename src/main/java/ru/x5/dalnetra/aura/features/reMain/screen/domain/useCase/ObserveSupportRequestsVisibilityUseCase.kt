/*
 * Supplies a Flow of whether the Requests block is shown, driven by the navigation bar requests
 * permission. It is internal, so only this module can use it.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.features.reMain.screen.domain.permissions.ReMainPermissions

/** Показывать ли блок "Обращения". */
internal class ObserveSupportRequestsVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {
    /**
     * The constant comes from ReMainPermissions, so changing it there changes this check too.
     */
    operator fun invoke(): Flow<Boolean> {
        return userPermissionsRepository.observeIsAllowed(ReMainPermissions.PERMISSION_AURA_NAVIGATION_BAR_REQUESTS)
    }
}
