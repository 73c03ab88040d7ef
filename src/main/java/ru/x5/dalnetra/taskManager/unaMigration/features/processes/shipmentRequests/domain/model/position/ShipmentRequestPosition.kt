/*
 * Describes one shipment request position as an immutable value: the product by plu, name, unit
 * and photos, the requested and entered quantities, total sum, stock, timestamps, and risk, scan
 * and defect data. Boolean flags tell which edits are allowed and which product checks apply; all
 * default to false, so a position built without them allows none of those edits.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Kotlin warns at every use of this class as deprecated; the empty message names no replacement.
 */
@Deprecated("")
data class ShipmentRequestPosition(
    val positionId: Long? = null,
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,
    val photos: ProductPhotoShort,
    val quantityInShipmentRequest: Float,
    val quantity: Float? = null,
    val totalSum: Float,
    val stock: Float? = null,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val creationDateTime: LocalDateTime,
    val veterinaryRiskCategory: VeterinaryRiskCategory? = null,
    val shelfLifeNecessity: ShelfLifeNecessity,
    val requireScan: Int? = null,
    val defect: Defect? = null,
    val canBeUpdated: Boolean = false,
    val canBeDeleted: Boolean = false,
    val defectCanBeChanged: Boolean = false,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val inputByUom: Boolean = false,
    val isVeterinaryRisk: Boolean = false,
    val isEGAIS: Boolean = false,
    val isHonestSign: Boolean = false
)
