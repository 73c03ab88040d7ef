/*
 * Pairs one Shipment with a list of message strings; unlike ShipmentList, it is not marked
 * Serializable.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

data class ShipmentWithMessages(
    val shipment: Shipment,
    val messages: List<String>,
)
