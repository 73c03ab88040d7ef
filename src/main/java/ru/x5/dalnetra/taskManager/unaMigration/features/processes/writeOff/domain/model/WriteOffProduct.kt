/*
 * Holds one product position in a write-off: its identity, category and unit, optional data such
 * as quantities, stock, write-off limits, barcodes and marking stacks, and three lists of actions
 * for the position, its markings and its alcohol items.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only the first seven properties must be given; the rest default to null, false, true for
 * manualCountAllowed, or empty action lists.
 */
@Deprecated("")
data class WriteOffProduct(
    val positionType: WriteOffDocumentPositionType,
    val plu: String,
    val photo: Photos?,
    val name: String,
    val categoryUi4Code: String,
    val categoryUi4Name: String,
    val unit: ProductUnit,
    val positionId: Long? = null,
    val quantity: Float? = null,
    val allowedWriteOffQuantity: Float? = null,
    val writeOffNotAllowedMessage: String? = null,
    val manualCountAllowed: Boolean = true,
    val stock: Float? = null,
    val netWeight: Float? = null,
    val sizeOfAlcoholSet: Int? = null,
    val defectName: String? = null,
    val isInLocalInventory: Boolean = false,
    val x5InternalMark: Boolean? = null,
    val shelfLife: Int? = null,
    val barcodes: List<String>? = null,
    val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,

    val positionActions: List<WriteOffDocumentPositionAction> = listOf(),
    val markingActions: List<WriteOffDocumentPositionMarkingAction> = listOf(),
    val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = listOf()
)
