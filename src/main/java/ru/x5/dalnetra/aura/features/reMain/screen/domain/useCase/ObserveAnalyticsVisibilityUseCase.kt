/*
 * Exposes, as a Flow, whether the current user holds the reporting permission, which decides if
 * the main screen shows its analytics block.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.features.reMain.screen.domain.permissions.ReMainPermissions

/** Показывать ли блок аналитики. */
class ObserveAnalyticsVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {
    /**
     * Returns the repository's flow as is, so when and how often values arrive is up to
     * observeIsAllowed.
     */
    operator fun invoke(): Flow<Boolean> {
        return userPermissionsRepository.observeIsAllowed(ReMainPermissions.PERMISSION_DORVELIO_REPORTING)
    }
}
