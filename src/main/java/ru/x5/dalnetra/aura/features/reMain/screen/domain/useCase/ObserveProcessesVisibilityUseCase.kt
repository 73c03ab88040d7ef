/*
 * Observes the group process permission and returns its Flow, which decides whether the processes
 * block is visible.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

/** Показывать ли блок процессов. */
class ObserveProcessesVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {
    operator fun invoke(): Flow<Boolean> {
        // The code is a literal here, not a ReMainPermissions constant.
        return userPermissionsRepository.observeIsAllowed("AURA_GROUP_PROCESS")
    }
}
