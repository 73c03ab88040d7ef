/*
 * Describes a product in a write-off: identity, category and unit fields, plus optional
 * quantities, stock, limits, marking stacks and three lists of position, marking and alcohol
 * actions.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

/**
 * Only the seven leading fields have no default, and photo among them may still be null.
 * isInLocalInventory defaults to false. Barcodes and stacks default to null, while the three
 * action lists default to empty, so callers must null-check the former but can iterate the latter
 * directly.
 */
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
    val stock: Float? = null,
    val netWeight: Float? = null,
    val sizeOfAlcoholSet: Int? = null,
    val defectName: String? = null,
    val isInLocalInventory: Boolean = false,
    val x5InternalMark: Boolean? = null,
    val shelfLife: Int? = null,
    val barcodes: List<String>? = null,
    val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,
    val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
    val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList(),
    val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = emptyList(),
)
