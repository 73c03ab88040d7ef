/*
 * Render state for scan-add: the position can be null, and notify flags a pending notification.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

data class ShipmentPositionScanAddUIState(
    val position: UiShipmentPosition?,
    val notify: Boolean,
)
