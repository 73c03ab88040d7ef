/*
 * Immutable state the screen renders; position and counted quantity may be null, and each date
 * field has its own error flag.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.components.CountedQuantity
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

data class ShipmentPositionUIState(
    val position: UiShipmentPosition?,
    val countedQuantity: CountedQuantity?,
    val isProductionDateError: Boolean,
    val isExpirationDateError: Boolean,
)
