/*
 * Forwards a task's barcodes, GK products, current products and sub-state to the repository's
 * updateItems and returns the PostScanData it produces.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.PostScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask

@Deprecated("")
class UpdateItemsUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(
        taskId: String,
        barCodes: List<String>,
        gkProductList: List<GkProduct>,
        currentProductList: List<EquipmentTaskProduct>,
        subState: SubStateTask
    ): PostScanData = repository.updateItems(
        taskId,
        barCodes,
        gkProductList,
        currentProductList,
        subState
    )
}
