/*
 * Serializable request body holding a shipment position's production and expiration dates as
 * nullable strings.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

@Serializable
data class UpdateShipmentPositionDatesRequest(
    val productionDate: String?,
    val expirationDate: String?,
)
