/*
 * Carries the fields needed to create a shipment request, as a payload converted to and from
 * serialized form by kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every argument must be passed when constructing, with
 * nullable ones given explicitly as null.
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
