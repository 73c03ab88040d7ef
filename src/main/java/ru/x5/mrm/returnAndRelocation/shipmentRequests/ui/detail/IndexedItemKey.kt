/*
 * Adapts a key function that takes an index and a position into a function that takes only an
 * index, by looking up the position in the captured list.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

internal class IndexedItemKey(
    private val key: (Int, UiShipmentRequestPosition) -> Any?,
    private val items: List<UiShipmentRequestPosition>,
) : (Int) -> Any? {
    /**
     * An out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
