/*
 * Navigation outcomes of the differences screen: login, back, opening sort settings with a given
 * sort type, or finishing.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences.model

sealed class InventoryLocalListDifferencesRouteEvent {
    data object Login : InventoryLocalListDifferencesRouteEvent()

    data object Back : InventoryLocalListDifferencesRouteEvent()
    /**
     * A plain class rather than a data class, so two OpenSort events with the same type are not
     * equal.
     */
    class OpenSort(val type: DifferenceSortType): InventoryLocalListDifferencesRouteEvent()
    data object Finish: InventoryLocalListDifferencesRouteEvent()

}
