/*
 * Declares the suspending data operations for full inventories. It lists inventories, the counting
 * areas and controllers of an inventory, the countings of an area and item details. It also reads,
 * creates and updates the positions of one counting. Ids narrow from inventory to area to
 * counting.
 */
package ru.x5.mrm.inventory.full.data.repository

import ru.x5.mrm.inventory.full.data.repository.detail.model.DataCounting
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataItem
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataPosition
import ru.x5.mrm.inventory.full.data.repository.list.model.DataCountingArea
import ru.x5.mrm.inventory.full.data.repository.list.model.DataFullInventory
import ru.x5.mrm.inventory.full.data.repository.positionCounting.model.DataCreatePosition
import ru.x5.mrm.inventory.full.data.repository.positionCounting.model.DataUpdatePosition

interface FullInventoryRepository {

    suspend fun getFullInventories(): List<DataFullInventory>

    suspend fun getAvailableAreas(
        inventoryId: Long,
        availableCount: Boolean
    ): List<DataCountingArea>

    suspend fun getControllers(
        inventoryId: Long
    ): List<Int>

    suspend fun getCounting(inventoryId: Long, areaId: Long): List<DataCounting>

    /**
     * Items are looked up by a string id, unlike the Long ids used for inventories, areas and
     * counts.
     */
    suspend fun getItem(itemId: String): DataItem

    /**
     * Positions are addressed by the inventory, area and count id triple; createPosition and
     * updatePosition take the same triple plus their payload.
     */
    suspend fun getPositionInCount(
        inventoryId: Long, areaId: Long, countId: Long
    ): List<DataPosition>

    suspend fun createPosition(
        inventoryId: Long, areaId: Long, countId: Long,
        dataCreatePosition: DataCreatePosition
    )

    suspend fun updatePosition(
        inventoryId: Long, areaId: Long, countId: Long,
        dataUpdatePosition: DataUpdatePosition
    )
}
