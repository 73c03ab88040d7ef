/*
 * Sealed set of navigation requests from the local inventory list screen, so a `when` over them
 * can cover every case; two carry data for the target, an inventory id or a sort type.
 */
package ru.x5.mrm.inventory.local.ui.list.model

sealed class InventoryLocalListRouteEvent {
    data object Back : InventoryLocalListRouteEvent()
    data object Create : InventoryLocalListRouteEvent()
    data object ChoiceSource : InventoryLocalListRouteEvent()
    /**
     * Plain class rather than data class, so two OpenDetail events with the same id are not equal.
     */
    class OpenDetail(val inventoryId: Long): InventoryLocalListRouteEvent()
    data object Login : InventoryLocalListRouteEvent()
    class OpenSort(val type: SortType) : InventoryLocalListRouteEvent()
}
