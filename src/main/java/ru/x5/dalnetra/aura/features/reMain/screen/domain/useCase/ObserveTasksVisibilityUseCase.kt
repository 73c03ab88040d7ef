/*
 * Decides whether the tasks block is visible by merging three permission flows into one Boolean
 * flow that is true when any of them is true.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

/** Показывать ли блок задач: достаточно любого из трёх разрешений. */
class ObserveTasksVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {
    operator fun invoke(): Flow<Boolean> {
        val gotoasuzFlow = userPermissionsRepository.observeIsAllowed("AURA_GOTOASUZ")
        val storeManagerFlow = userPermissionsRepository.observeIsAllowed("AURA_MAIN_ADMINISTRATION_VIEW")
        val storeExecutorFlow = userPermissionsRepository.observeIsAllowed("AURA_MAIN_STORE_EXECUTOR_TASK_VIEW")

        // combine emits nothing until each of the three flows has produced a value, then
        // recomputes on every later change. For example, false, true, false gives true, and false
        // for all three gives false.
        return combine(gotoasuzFlow, storeManagerFlow, storeExecutorFlow) { values ->
            values.any { it }
        }
    }
}
