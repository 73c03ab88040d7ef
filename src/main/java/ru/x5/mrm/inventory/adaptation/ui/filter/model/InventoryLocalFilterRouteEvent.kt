/*
 * Sealed set of route events for the local filter: confirm with a finished filter, open a category
 * picker with its items and preselected ids, or go back.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter.model

import ru.x5.mrm.inventory.adaptation.domain.model.Category
import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilter

sealed class InventoryLocalFilterRouteEvent {
    class Confirm(val filter: InventoryLocalFilter) : InventoryLocalFilterRouteEvent()

    class ShowCategoriesFilter(val categories: List<Category>, val selectedIds: List<Int>) : InventoryLocalFilterRouteEvent()

    object Back : InventoryLocalFilterRouteEvent()
}
