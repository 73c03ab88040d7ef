/*
 * Tells the main screen, through a Flow, whether to show the local inventory schedule by observing
 * the inventory schedule read permission.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.features.reMain.screen.domain.permissions.ReMainPermissions

/**
 * Показывать ли локальное расписание инвентаризации на главной.
 */
class ObserveLocalInventoryScheduleVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {
    /**
     * Each value the repository emits for this permission goes straight to the collector with no
     * mapping or filtering.
     */
    operator fun invoke(): Flow<Boolean> {
        return userPermissionsRepository.observeIsAllowed(ReMainPermissions.PERMISSION_AURA_TASK_INVENTORY_SCHEDULE_READ)
    }
}
