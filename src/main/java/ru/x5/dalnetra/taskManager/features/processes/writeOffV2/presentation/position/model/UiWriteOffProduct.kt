/*
 * Holds the data for one write-off position as a single immutable presentation value, bringing
 * together product details, quantities, marking stacks and the three kinds of position, marking
 * and alcohol actions from the domain model.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.Photos
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentPositionMarkingStack

/**
 * Every property has a default, so an instance can be built with no arguments and changed through
 * copy(). Most fields use null for missing data, but the three action lists default to empty and
 * isInLocalInventory to false. Callers can therefore iterate actions without null checks, while
 * barcodes and stacks still need one. Equality compares all properties, so two instances that
 * differ only in quantity, such as 1.0 and 1.5, are unequal.
 */
data class UiWriteOffProduct(
    val positionId: Long? = null,
    val plu: String? = null,
    val photo: Photos? = null,
    val name: String? = null,
    val categoryUi4Code: String? = null,
    val categoryUi4Name: String? = null,
    val unit: ProductUnit? = null,
    val positionType: WriteOffDocumentPositionType? = null,
    val quantity: Float? = null,
    val allowedWriteOffQuantity: Float? = null,
    val writeOffNotAllowedMessage: String? = null,
    val stock: Float? = null,
    val netWeight: Float? = null,
    val sizeOfAlcoholSet: Int? = null,
    val defectName: String? = null,
    val isInLocalInventory: Boolean = false,
    val x5InternalMark: Boolean? = null,
    val shelfLife: Int? = null,
    val barcodes: List<String>? = null,
    val stacks: List<UiWriteOffDocumentPositionMarkingStack>? = null,
    val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
    val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList(),
    val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = emptyList()
)
