/*
 * Turns a delete click on one position into a no-argument callback that posts a DeleteClick event
 * to the detail screen.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

internal class DeleteClickAction(
    private val screen: ShipmentRequestDetailScreen,
    private val item: UiShipmentRequestPosition,
) : () -> Unit {
    override fun invoke() {
        // The `!!` throws if the position has no id.
        screen.postEvent(ShipmentRequestDetailUIEvent.DeleteClick(positionId = item.id!!))
    }
}
