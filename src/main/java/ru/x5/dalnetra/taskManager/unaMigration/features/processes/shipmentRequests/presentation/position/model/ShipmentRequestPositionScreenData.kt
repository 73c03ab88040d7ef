/*
 * Holds one shipment request position as an immutable, serializable value: the product and its
 * photos, the requested and entered quantities, the total sum, stock, dates, defect details, and
 * flags that allow editing, deletion or input by unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The generated serializer fails when a property without a default is missing from the input. With
 * default settings, properties that still hold their default values are left out of the encoded
 * output.
 */
@Serializable
@Deprecated("")
data class ShipmentRequestPositionScreenData(
    val shipmentRequestId: Long,
    val positionId: Long? = null,
    val plu: String,
    val name: String? = null,
    val photoThumbnail: String? = null,
    val photoFullSize: String? = null,
    val unit: ProductUnit,
    val quantityInShipmentRequest: Float,
    val quantity: Float? = null,
    val totalSum: Float,
    val stock: Float? = null,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val creationDateTime: LocalDateTime,
    val shelfLifeNecessity: String,
    val defectCode: String? = null,
    val defectDescription: String? = null,
    val canBeUpdated: Boolean = false,
    val canBeDeleted: Boolean = false,
    val defectCanBeChanged: Boolean = false,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val inputByUom: Boolean = false,
    val isVeterinaryRisk: Boolean = false
)
