/*
 * User and lifecycle inputs to the inventory detail screen. Init supplies the id to load, and
 * click events carry the id of the affected position. Scan, search and sort-settings results
 * arrive as their own events. Parameterless inputs are data objects, while events with payloads
 * are plain classes and compare by identity.
 */
package ru.x5.mrm.inventory.local.ui.detail.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class InventoryLocalDetailUIEvent {
    class Init(val id: Long) : InventoryLocalDetailUIEvent()
    data object BackClick : InventoryLocalDetailUIEvent()
    data object Confirm : InventoryLocalDetailUIEvent()
    data object GkAuthSuccess : InventoryLocalDetailUIEvent()
    data object EditName : InventoryLocalDetailUIEvent()
    /**
     * The name is nullable here, unlike the String in the EditName route.
     */
    class NameChanged(val name: String?) : InventoryLocalDetailUIEvent()
    class PositionCardClick(val id: Long) : InventoryLocalDetailUIEvent()
    class PositionDeleteClick(val id: Long) : InventoryLocalDetailUIEvent()
    class PositionPhotoClick(val id: Long) : InventoryLocalDetailUIEvent()

    data object Scan : InventoryLocalDetailUIEvent()
    class ScanResult(val scannedBarcode: UiBarcode) : InventoryLocalDetailUIEvent()

    class Search(val searchQuery: String) : InventoryLocalDetailUIEvent()

    data object OpenSortSettings : InventoryLocalDetailUIEvent()

    /**
     * Carries back the same PositionSortType that the OpenSort route sends out.
     */
    class SortSettingsResult(val sortType: PositionSortType) : InventoryLocalDetailUIEvent()

    data object OpenDifferenceList : InventoryLocalDetailUIEvent()
}
