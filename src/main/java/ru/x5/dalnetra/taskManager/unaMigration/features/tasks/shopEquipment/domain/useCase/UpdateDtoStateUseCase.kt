/*
 * Stores a new DTO state for a task through the repository. Only the state's id is passed on, so
 * that id, not the EquipmentTaskState object, is what reaches storage.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState

@Deprecated("")
class UpdateDtoStateUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(taskId: String, dtoState: EquipmentTaskState) {
        repository.updateDtoState(taskId, dtoState.id)
    }
}
