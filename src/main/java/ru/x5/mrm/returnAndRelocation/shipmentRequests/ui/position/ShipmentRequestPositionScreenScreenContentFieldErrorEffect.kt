/*
 * Clears the error flag on each date field that currently has focus, posting one event per focused
 * field, so both can be cleared in one call.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import androidx.compose.runtime.State
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionUIEvent

public fun ShipmentRequestPositionScreen.clearDateFieldErrors(productionDateFieldFocusedState: State<Boolean>, expirationDateFieldFocusedState: State<Boolean>) {
  if (productionDateFieldFocusedState.value) {
    postEvent(ShipmentRequestPositionUIEvent.ProductionDateTimeFieldErrorChanged(false))
  }
  if (expirationDateFieldFocusedState.value) {
    postEvent(ShipmentRequestPositionUIEvent.ExpirationDateTimeFieldErrorChanged(false))
  }
}
