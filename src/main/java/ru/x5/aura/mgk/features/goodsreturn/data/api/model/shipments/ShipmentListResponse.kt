/*
 * Holds a decoded shipment list reply whose message, shipment entries and affordance strings may
 * each be null.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentListResponse(
    val message: String?,
    @SerialName("shipments")
    val documents: List<ShipmentResponse>?,
    val affordances: List<String>?
)
