/*
 * Turns a photo click on one position into a no-argument callback that posts a PhotoClick event to
 * the detail screen.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

internal class PhotoClickAction(
    private val screen: ShipmentRequestDetailScreen,
    private val item: UiShipmentRequestPosition,
) : () -> Unit {
    override fun invoke() {
        // The `!!` throws if the position has no id.
        screen.postEvent(ShipmentRequestDetailUIEvent.PhotoClick(positionId = item.id!!))
    }
}
