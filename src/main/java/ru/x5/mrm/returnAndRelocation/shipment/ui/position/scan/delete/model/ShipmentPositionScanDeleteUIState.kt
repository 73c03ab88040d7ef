/*
 * Immutable snapshot of the screen. position stays null until the state manager maps one in.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

data class ShipmentPositionScanDeleteUIState(
    val position: UiShipmentPosition?,
    val deletedMarkCount: Int,
    val notify: Boolean
)
