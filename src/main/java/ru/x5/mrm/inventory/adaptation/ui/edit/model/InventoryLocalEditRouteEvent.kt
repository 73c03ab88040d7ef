/*
 * Navigation requests the edit view model posts: the filter screen with the current filter, the
 * gallery with all photo URLs and a start index, back, the scanner and the confirmation screen.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit.model

import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilter

sealed class InventoryLocalEditRouteEvent {

    class FilterScreen(val filter: InventoryLocalFilter) : InventoryLocalEditRouteEvent()
    class Gallery(val photos: List<String>, val photoIndex: Int) : InventoryLocalEditRouteEvent()
    object Back : InventoryLocalEditRouteEvent()
    object Scan : InventoryLocalEditRouteEvent()
    object ConfirmScreen : InventoryLocalEditRouteEvent()
}
