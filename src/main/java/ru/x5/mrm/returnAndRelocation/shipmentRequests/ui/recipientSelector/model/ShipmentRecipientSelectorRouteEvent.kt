/*
 * Navigation outcomes the recipient selector can request: open the GkAuth screen, go back, or
 * return a chosen recipient to the caller.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiRecipient

sealed class ShipmentRecipientSelectorRouteEvent {
    data object GkAuthScreen : ShipmentRecipientSelectorRouteEvent()
    data object Back : ShipmentRecipientSelectorRouteEvent()
    class Result(val recipient: UiRecipient) : ShipmentRecipientSelectorRouteEvent()
}
