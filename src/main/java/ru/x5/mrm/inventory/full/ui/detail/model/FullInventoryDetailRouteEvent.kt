/*
 * Enumerates the navigation targets of the full-inventory detail screen as a closed sealed
 * hierarchy, so a `when` over it can be exhaustive. Targets without arguments are data objects,
 * while targets that need arguments are classes carrying them.
 */
package ru.x5.mrm.inventory.full.ui.detail.model

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.full.domain.list.model.CountingArea

sealed class FullInventoryDetailRouteEvent {
    data object OpenScan : FullInventoryDetailRouteEvent()

    /**
     * Every value the counting screen gets travels here; positionId, countedQuantity, the photo
     * URLs, unit and netWeight may be null, but countId is always required.
     */
    class OpenPositionCounting(
        val inventoryId: Long,
        val areaId: Long,
        val areaNumber: String,
        val positionId: Long?,
        val countId: Long,
        val countedQuantity: Float?,
        val name: String,
        val plu: String,
        val photoUrl: String?,
        val fullSizePhotoUrl: String?,
        val unit: ProductUnit?,
        val isNewPosition: Boolean,
        val netWeight: Float?,
    ) : FullInventoryDetailRouteEvent()

    /**
     * position is an index into photos, and nothing here checks that it is in range.
     */
    class OpenGallery(
        val photos: List<String>,
        val position: Int,
    ) : FullInventoryDetailRouteEvent()

    class ChooseAnotherArea(
        val countingAreas: List<CountingArea>,
    ) : FullInventoryDetailRouteEvent()

    data object Complete : FullInventoryDetailRouteEvent()

    data object Login : FullInventoryDetailRouteEvent()

    data object Back : FullInventoryDetailRouteEvent()
}
