/*
 * Sealed set of actions fed into the local inventory list screen logic: lifecycle start, clicks,
 * the sort dialog's result and an entered name.
 */
package ru.x5.mrm.inventory.local.ui.list.model

sealed class InventoryLocalListUIEvent {

    data object Init : InventoryLocalListUIEvent()
    data object BackClick : InventoryLocalListUIEvent()

    data object OpenSortSettings : InventoryLocalListUIEvent()

    data object OpenSourceDialogNewInventory : InventoryLocalListUIEvent()

    data object GkAuthSuccess : InventoryLocalListUIEvent()

    /**
     * isFromBasket defaults to false, so OpenCreateNewInventory() means creation not started from
     * a basket.
     */
    class OpenCreateNewInventory(val isFromBasket: Boolean = false) : InventoryLocalListUIEvent()
    class OpenDetail(val id: Long) : InventoryLocalListUIEvent()
    class SortSettingsResult(val sortType: SortType) : InventoryLocalListUIEvent()
    /**
     * The name may be null.
     */
    class NameEntered(val name: String?) : InventoryLocalListUIEvent()
}
