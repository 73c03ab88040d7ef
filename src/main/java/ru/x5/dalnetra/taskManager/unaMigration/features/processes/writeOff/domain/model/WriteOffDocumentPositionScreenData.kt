/*
 * Holds the data for one position of a write-off document as an immutable value that
 * kotlinx.serialization can encode and decode. Most optional fields default to null, an empty list
 * or false, so callers must supply only the document id and reason code, position type, plu, name,
 * unit, counted quantity and productShelfLife.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The empty deprecation message means uses compile with a warning but offer no replacement hint.
 */
@Deprecated("")
@Serializable
data class WriteOffDocumentPositionScreenData(
    val documentId: Long,
    val documentReasonCode: String?,
    val positionId: Long? = null,
    val positionType: String,
    val plu: String,
    val name: String,
    val photos: Photos? = null,
    val categoryUi4Code: String? = null,
    val categoryUi4Name: String? = null,
    val unit: ProductUnit,
    val stock: Float? = null,
    val countedQuantity: Float,
    val productShelfLife: String,
    val defectName: String? = null,
    val defaultDefectName: String? = null,
    val netWeight: Float? = null,
    val sizeOfAlcoholSet: Int? = null,
    val shelfLife: Int? = null,
    val scannedCisOrAlcoholStamp: String? = null,
    val barcodes: List<String>? = null,
    val positionActions: List<String> = emptyList(),
    val markingActions: List<String> = emptyList(),
    val alcoholActions: List<String> = emptyList(),
    val addWithoutCis: Boolean = false,
    val isInLocalInventory: Boolean = false,
    val stacks: List<Stack>? = null,
    val positionChanged: Boolean = false,
    val isExpirationDateTask: Boolean = false
) {
    /**
     * Every field is nullable and defaults to null, so decoding an empty object yields a stack
     * with no values; as a plain class, two stacks with equal fields are not equal by equals.
     */
    @Deprecated("")
    @Serializable
    class Stack(
        val productionDate: String? = null,
        val expirationDate: String? = null,
        val addedWithDM: Boolean? = null,
        val countedQuantity: Float? = null
    )
}
