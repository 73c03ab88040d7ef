/*
 * A content-type function that gives null for every index of the captured list.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

internal class NullContentType(
    private val items: List<UiShipmentRequestPosition>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This read still throws for an index outside the list, before null is returned.
        items[index]
        return null
    }
}
