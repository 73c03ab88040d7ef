/*
 * Carries one returnable incoming shipment item's document, order, dates and available quantity as
 * a kotlinx-serializable record.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

/**
 * Each property is nullable but has no default, so an explicit null value decodes without error.
 */
@Serializable
data class ShipmentIncomingReturnableByUCDItemResponse(
    val docId: Long?,
    val docNumber: String?,
    val orderNumber: String?,
    val releaseDate: String?,
    val shelflifeDate: String?,
    val availableQuantity: Float?
)
