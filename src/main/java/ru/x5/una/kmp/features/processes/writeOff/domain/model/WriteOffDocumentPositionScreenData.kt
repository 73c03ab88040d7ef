/*
 * Serializable snapshot of one write-off document position as used by its screen, holding the
 * product's identity, unit, quantities, shelf-life values, allowed action lists and optional
 * per-date stacks.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

import kotlinx.serialization.Serializable
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

/**
 * Eight parameters have no default and must always be supplied, even the nullable
 * documentReasonCode and productShelfLife; the action lists default to empty while barcodes and
 * stacks default to null.
 */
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
    val productShelfLife: String?,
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
    val positionChanged: Boolean = false
) {

    /**
     * Every field defaults to null; as a plain class it lacks data-class equality and copy.
     */
    @Serializable
    class Stack(
        val productionDate: String? = null,
        val expirationDate: String? = null,
        val addedWithDM: Boolean? = null,
        val countedQuantity: Float? = null,
    )
}
