/*
 * Sets the state of one item in a task by passing the item id and the state's id to the
 * repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Item

@Deprecated("")
class UpdateItemStatusUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(taskId: String, itemId: String, itemState: EquipmentTaskItemState) {
        // The item is wrapped in a one-element list because the repository call takes a list of
        // Item.
        repository.updateItemStatus(taskId, arrayListOf(Item(itemId, itemState.id)))
    }
}
