/*
 * Request body for creating a shipment request; only the due date, recipient and type code are
 * non-null.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding by default needs every key, even for nullable ones.
 */
@Serializable
data class ShipmentRequestCreationRequest(
    val name: String?,
    val dueDate: String,
    val recipientId: String,
    val shipmentTypeCode: String,
    val incomingId: Long?,
    val declinedShipmentRequestId: Long?,
    val withoutCheckedPurchase: Boolean?,
    val recyclable: Boolean?,
    val itemsFromShelf: Boolean?,
)
