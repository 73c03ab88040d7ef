/*
 * Wraps the remote inventory API behind the repository interface, running every call on the IO
 * dispatcher and turning API responses into data models through mapper objects. Position and item
 * lookups also fetch photos from the photo repository and attach them to each result. The class
 * keeps no mutable state of its own; it only holds the two injected dependencies.
 */
package ru.x5.mrm.inventory.full.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.inventory.full.data.api.GkFullInventoryApi
import ru.x5.mrm.inventory.full.data.repository.detail.mapper.FullInventoryCountingResponseMapper
import ru.x5.mrm.inventory.full.data.repository.detail.mapper.FullInventoryItemPositionResponseMapper
import ru.x5.mrm.inventory.full.data.repository.detail.mapper.FullInventoryPositionResponseMapper
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataCounting
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataItem
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataPosition
import ru.x5.mrm.inventory.full.data.repository.list.mapper.FullInventoryCountingAreaResponseMapper
import ru.x5.mrm.inventory.full.data.repository.list.mapper.FullInventoryResponseMapper
import ru.x5.mrm.inventory.full.data.repository.list.model.DataCountingArea
import ru.x5.mrm.inventory.full.data.repository.list.model.DataFullInventory
import ru.x5.mrm.inventory.full.data.repository.positionCounting.mapper.FullInventoryCreatePositionRequestMapper
import ru.x5.mrm.inventory.full.data.repository.positionCounting.mapper.FullInventoryUpdatePositionRequestMapper
import ru.x5.mrm.inventory.full.data.repository.positionCounting.model.DataCreatePosition
import ru.x5.mrm.inventory.full.data.repository.positionCounting.model.DataUpdatePosition
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class FullInventoryRepositoryImpl(
    private val photoItemRepository: PhotoItemRepository,
    private val gkFullInventoryApi: GkFullInventoryApi,
) : FullInventoryRepository {
    /**
     * Each inventory response becomes one DataFullInventory, in the order the API returned them.
     */
    override suspend fun getFullInventories(): List<DataFullInventory> = withContext(Dispatchers.IO) {
        gkFullInventoryApi.fetchInventories().map { FullInventoryResponseMapper.invoke(it) }
    }

    override suspend fun getAvailableAreas(
        inventoryId: Long,
        availableCount: Boolean,
    ): List<DataCountingArea> = withContext(Dispatchers.IO) {
        // The availableCount flag is passed to the API unchanged; any filtering it does happens on
        // the server side.
        gkFullInventoryApi.getAvailableAreas(inventoryId, availableCount).map { FullInventoryCountingAreaResponseMapper.invoke(it) }
    }

    override suspend fun getPositionInCount(
        inventoryId: Long,
        areaId: Long,
        countId: Long,
    ): List<DataPosition> = withContext(Dispatchers.IO) {
        // The positions are fetched first because their item ids are the keys for the photo lookup
        // that follows.
        val response = gkFullInventoryApi.getPosition(inventoryId, areaId, countId)
        // Photos for all positions are loaded in a single batch rather than one call per position.
        // Duplicate item ids are passed along as they are, so positions A, B, A load [A, B, A].
        val photos = photoItemRepository.load(response.map { it.itemId })
        response.map { responsePosition ->
            FullInventoryPositionResponseMapper.invoke(
                responsePosition,
                photos.firstOrNull { responsePosition.itemId == it.plu })
        }
    }

    /**
     * Only the id of each controller is kept, and any other fields in the response are discarded.
     */
    override suspend fun getControllers(
        inventoryId: Long,
    ): List<Int> = withContext(Dispatchers.IO) { gkFullInventoryApi.getControllers(inventoryId).map { it.id } }

    override suspend fun createPosition(
        inventoryId: Long,
        areaId: Long,
        countId: Long,
        dataCreatePosition: DataCreatePosition,
    ): Unit = withContext(Dispatchers.IO) {
        gkFullInventoryApi.createPosition(inventoryId,
                                          areaId,
                                          countId,
                                          FullInventoryCreatePositionRequestMapper.invoke(dataCreatePosition))
    }

    override suspend fun updatePosition(
        inventoryId: Long,
        areaId: Long,
        countId: Long,
        dataUpdatePosition: DataUpdatePosition,
    ): Unit = withContext(Dispatchers.IO) {
        // The patch endpoint takes a list, so the single update is sent as a one-element list.
        gkFullInventoryApi.patchPosition(inventoryId,
                                         areaId,
                                         countId,
                                         listOf(FullInventoryUpdatePositionRequestMapper.invoke(dataUpdatePosition)))
    }

    override suspend fun getItem(itemId: String): DataItem = withContext(Dispatchers.IO) {
        val item = gkFullInventoryApi.getItem(itemId)
        // The photo is looked up by the item's article, falling back to the requested itemId when
        // article is null; only the first photo returned is used, and null is passed when there is
        // none.
        FullInventoryItemPositionResponseMapper.invoke(item,
                                                       photoItemRepository.load(listOf(item.article ?: itemId))
                                                           .firstOrNull())
    }

    override suspend fun getCounting(
        inventoryId: Long,
        areaId: Long,
    ): List<DataCounting> = withContext(Dispatchers.IO) {
        // Countings are scoped to one area of one inventory and mapped one-to-one.
        gkFullInventoryApi.getCounting(inventoryId, areaId).map { FullInventoryCountingResponseMapper.invoke(it) }
    }
}
