/*
 * Holds the inventory-specific data of a local inventory task: its inventory id, origin,
 * substatus, optional category description, the products to count, and an optional assignee.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

data class LocalInventoryTaskSpecific(
    val inventoryId: String,
    val origin: OriginTypeLITask,
    val substatus: LocalInventoryTaskSubstatus,
    val categoryDescription: String?,
    val localInventorySpecificProducts: List<LocalInventorySpecificProduct>,
    val countFinishedFirstEmployee: TaskAssignee?,
) {
    /**
     * Counts are kept both in units and in packs, and every numeric and timestamp field is
     * nullable, so callers must handle absent values.
     */
    data class LocalInventorySpecificProduct(
        val id: String,
        val plu: String,
        val countedQuantityUnits: Double?,
        val countedQuantityPacks: Int?,
        val stockAmount: Double?,
        val quantityPerPackage: Double?,
        val pricePerUnit: Double?,
        val updatedInClientAt: LocalDateTime?
    )
}
