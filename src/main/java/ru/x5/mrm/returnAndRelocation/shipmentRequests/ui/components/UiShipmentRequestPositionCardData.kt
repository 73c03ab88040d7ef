/*
 * Holds the immutable values for one shipment request position card: product identity and photo,
 * quantity in a product unit, optional defect and expiry, and flags that control what the user may
 * change.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

/**
 * Only id, plu, unit and quantity must be supplied; optional texts and the expiry default to null,
 * and every Boolean defaults to false.
 */
data class UiShipmentRequestPositionCardData(
    val id: Long,
    val plu: String,
    val name: String? = null,
    val photoUrl: String? = null,
    val unit: ProductUnit,
    val quantity: Float,
    val defectName: String? = null,
    val expirationDateTime: LocalDateTime? = null,
    val canBeUpdated: Boolean = false,
    val canBeDeleted: Boolean = false,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val inputByUom: Boolean = false,
    val revealed: Boolean = false
)
