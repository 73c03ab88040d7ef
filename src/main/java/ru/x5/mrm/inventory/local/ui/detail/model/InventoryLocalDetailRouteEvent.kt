/*
 * Navigation requests that the inventory detail screen emits, one subclass per destination. Each
 * subclass carries only what its target needs. Routes without arguments are data objects, so each
 * is a single equal-comparing instance. Routes with payloads are plain classes, so two events with
 * the same values are still unequal.
 */
package ru.x5.mrm.inventory.local.ui.detail.model

import ru.x5.mrm.inventory.local.domain.detail.InventoryLocalDetail
import ru.x5.mrm.inventory.local.ui.detail.InventoryLocalDetailSourceType

sealed class InventoryLocalDetailRouteEvent {
    data object Back: InventoryLocalDetailRouteEvent()
    data object Login: InventoryLocalDetailRouteEvent()

    class EditName(val name: String): InventoryLocalDetailRouteEvent()

    class OpenGallery(
        val photos: List<String>,
        val position: Int
    ): InventoryLocalDetailRouteEvent()

    /**
     * positionId and netWeight are nullable, and isNewPosition and searchPlu travel alongside, so
     * one event covers existing and new positions.
     */
    class OpenPositionCounting(
        val positionId: Long?,
        val netWeight: Float?,
        val docNumber: String,
        val sourceType: InventoryLocalDetailSourceType,
        val isNewPosition: Boolean,
        val inventoryId: Long,
        val searchPlu: String?,
    ): InventoryLocalDetailRouteEvent()

    class OpenSort(val type: PositionSortType): InventoryLocalDetailRouteEvent()

    data object OpenScan: InventoryLocalDetailRouteEvent()

    class OpenDifferenceList(val detail: InventoryLocalDetail): InventoryLocalDetailRouteEvent()
}
