/*
 * Flat form of a position, tagged by a ShipmentPositionType instead of a subclass.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

class ShipmentPositionInfo(
    val id: String,
    val product: ShipmentProduct,
    val targetQuantity: Float,
    var quantity: Float,
    val isInputByUom: Boolean,
    val type: ShipmentPositionType
)
