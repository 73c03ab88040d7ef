/*
 * Describes where the position screen sends the user next. Each subclass carries only the data its
 * destination needs, and the two objects carry none. Result returns the inventory id, PLU and
 * change action.
 */
package ru.x5.mrm.inventory.local.v2.ui.position.model

import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionScreenResult

sealed class LocalInventoryDocumentPositionRouteEvent {

    class Result(
        val inventoryId: Long,
        val plu: String,
        val changedAction: LocalInventoryDocumentPositionScreenResult.ChangedAction
    ) : LocalInventoryDocumentPositionRouteEvent()

    /**
     * The index is taken as given, and nothing here checks it against the size of the photos list.
     */
    class Gallery(val photos: List<String>, val index: Int) : LocalInventoryDocumentPositionRouteEvent()

    class BarcodeList(val barcodeList: List<String>) : LocalInventoryDocumentPositionRouteEvent()

    class Location(val plu: String) : LocalInventoryDocumentPositionRouteEvent()

    data object Back : LocalInventoryDocumentPositionRouteEvent()

    data object Login : LocalInventoryDocumentPositionRouteEvent()

}
