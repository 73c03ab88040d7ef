/*
 * Thin suspending wrapper that activates one inventory by id through the repository and returns
 * the repository's string as is.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository

class ActivateLocalInventoryUseCase(
    private val repository: LocalInventoryScheduleRepository,
) {
    suspend operator fun invoke(inventoryId: String): String {
        return repository.activateLocalInventory(inventoryId)
    }
}
