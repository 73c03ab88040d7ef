/*
 * Turns changes to the revealed state of one position into a one-argument callback that posts a
 * Revealed event to the detail screen.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

internal class RevealedAction(
    private val screen: ShipmentRequestDetailScreen,
    private val item: UiShipmentRequestPosition,
) : (Boolean) -> Unit {
    override fun invoke(revealed: Boolean) {
        // The flag is forwarded unchanged together with the position id. The `!!` throws when the
        // id is null.
        screen.postEvent(
            ShipmentRequestDetailUIEvent.Revealed(
                positionId = item.id!!,
                revealed = revealed,
            ),
        )
    }
}
