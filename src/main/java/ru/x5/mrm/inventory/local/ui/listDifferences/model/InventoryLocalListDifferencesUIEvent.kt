/*
 * Inputs the differences screen receives: initialisation with screen data, back and release
 * actions, GkAuthSuccess, and opening or returning from sort settings.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences.model

import ru.x5.mrm.inventory.local.ui.listDifferences.InventoryLocalListDifferencesScreenData

sealed class InventoryLocalListDifferencesUIEvent {
    data object BackClick : InventoryLocalListDifferencesUIEvent()
    /**
     * Carries the screen data the screen starts with.
     */
    class Init(val screenData: InventoryLocalListDifferencesScreenData): InventoryLocalListDifferencesUIEvent()
    data object ReleaseInventory : InventoryLocalListDifferencesUIEvent()
    data object GkAuthSuccess : InventoryLocalListDifferencesUIEvent()
    data object OpenSortSettings : InventoryLocalListDifferencesUIEvent()
    /**
     * Carries the sort order picked in sort settings; like Init, it compares by identity.
     */
    class SortSettingsResult(val sortType: DifferenceSortType): InventoryLocalListDifferencesUIEvent()

}
