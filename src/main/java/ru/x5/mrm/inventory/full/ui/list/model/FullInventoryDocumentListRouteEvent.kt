/*
 * Navigation requests from the full inventory document list: going back, logging in, or opening
 * scanning for one inventory with its counting areas.
 */
package ru.x5.mrm.inventory.full.ui.list.model

import ru.x5.mrm.inventory.full.domain.list.model.CountingArea

sealed class FullInventoryDocumentListRouteEvent {
    
    data object Back : FullInventoryDocumentListRouteEvent()
    
    data object Login : FullInventoryDocumentListRouteEvent()
    
    class OpenScan(
        val inventoryId: Long,
        val countingAreas: List<CountingArea>
    ) : FullInventoryDocumentListRouteEvent()
}
