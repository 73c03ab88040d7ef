/*
 * Describes one shipment position: which product it holds, the target quantity, the counted
 * quantity, whether input is per unit of measure, and the position's kind.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

@Deprecated("")
class ShipmentPositionInfo(
    val id: String,
    val product: ShipmentProduct,
    val targetQuantity: Float,
    var quantity: Float,
    val isInputByUom: Boolean,
    val type: ShipmentPositionType
)
