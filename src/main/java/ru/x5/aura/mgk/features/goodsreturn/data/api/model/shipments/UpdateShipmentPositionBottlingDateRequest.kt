/*
 * Serializable request body holding a shipment position's bottling date and quantity, both
 * nullable.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin name isForceQuantityUpdate is sent under the JSON key excessQuantity.
 */
@Serializable
data class UpdateShipmentPositionBottlingDateRequest(
    val date: String?,
    val quantity: Double?,
    @SerialName("excessQuantity")
    val isForceQuantityUpdate: Boolean
)
