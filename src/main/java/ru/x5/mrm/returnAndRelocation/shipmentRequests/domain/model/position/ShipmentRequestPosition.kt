package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position

import java.time.LocalDateTime

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

/**
 * Shipment request position
 */
data class ShipmentRequestPosition(
    val positionId: Long? = null,
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,
    val photos: Photos,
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
