/*
 * Navigation requests from the list screen: open a document by id, create, log in, go back, or
 * open sorting with the current sorting.
 */
package ru.x5.mrm.inventory.local.v2.ui.list.model

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting

sealed class LocalInventoryDocumentListRouteEvent {
    class Detail(val inventoryId: Long) : LocalInventoryDocumentListRouteEvent()
    data object Create : LocalInventoryDocumentListRouteEvent()
    data object Login : LocalInventoryDocumentListRouteEvent()
    data object Back : LocalInventoryDocumentListRouteEvent()
    class Sorting(val sorting: UiLocalInventoryListSorting) : LocalInventoryDocumentListRouteEvent()
}
