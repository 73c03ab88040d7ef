/*
 * Keeps one inventory's detail in step between a remote API and the local database. Changes go to
 * the server first, and the server's reply is then written locally, so the stored data follows the
 * server. Position writes fetch photo data for the positions' PLUs and map everything into
 * entities keyed by the inventory id. Reads come from the DAO, as a Flow or a single lookup. Every
 * suspend method except getPositionById switches to Dispatchers.IO.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.InventoryDao
import ru.x5.mrm.database.dao.InventoryPositionDao
import ru.x5.mrm.database.entities.wrapper.InventoryWithPositionsWrapper
import ru.x5.mrm.inventory.local.data.list.mapper.InventoryLocalListEntityMapper
import ru.x5.mrm.inventory.local.data.list.model.InventoriesResponse
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class InventoryLocalDetailRepository(
    private val photoItemRepository: PhotoItemRepository,
    private val inventoryDao: InventoryDao,
    private val positionDao: InventoryPositionDao,
    private val detailApi: InventoryLocalDetailApi,
) {

    /**
     * Only the positions are written here, and the stored inventory header is left untouched.
     */
    suspend fun loadPositions(deviceId: String, inventoryId: Long) = withContext(Dispatchers.IO) {
        val positions = detailApi.getPositions(inventoryId, deviceId)
        val photos = photoItemRepository.load(positions.map { it.plu })
        val positionEntities = InventoryPositionEntityMapper(
            inventoryId = inventoryId,
            responses = positions,
            photoItemDataList = photos
        )
        positionDao.refresh(inventoryId, positionEntities)
    }

    suspend fun editName(inventoryId: Long, name: String) = withContext(Dispatchers.IO) {
        detailApi.editInventory(inventoryId, name)
        val inventory = detailApi.getInventory(inventoryId)
        // Wraps the single inventory in a one-element response so the list mapper can be reused,
        // and first() takes its only entity.
        val inventoryEntity = InventoryLocalListEntityMapper(InventoriesResponse(arrayListOf(inventory))).first()
        inventoryDao.insertOrUpdate(inventoryEntity)
    }

    suspend fun deletePosition(deviceId: String, inventoryId: Long, positionId: Long) = withContext(Dispatchers.IO) {
        // The position list returned by the delete call is what gets stored below, so no separate
        // positions request is made.
        val positions =
            detailApi.deletePosition(
                inventoryId,
                request = DeletePositionRequest(
                    deviceId,
                    arrayListOf(positionId)
                )
            )
        // Re-fetches the header after the change so the stored inventory row matches the server.
        val inventory = detailApi.getInventory(inventoryId)
        val inventoryEntity = InventoryLocalListEntityMapper(InventoriesResponse(arrayListOf(inventory))).first()
        inventoryDao.insertOrUpdate(inventoryEntity)
        val photos = photoItemRepository.load(positions.map { it.plu })
        val positionEntities = InventoryPositionEntityMapper(
            inventoryId = inventoryId,
            responses = positions,
            photoItemDataList = photos
        )
        positionDao.refresh(inventoryId, positionEntities)
    }

    /**
     * Returns the DAO's flow as is, with no dispatcher switch.
     */
    fun subscribeOnInventoryWithPositions(inventoryId: Long): Flow<InventoryWithPositionsWrapper> =
        positionDao.subscribeOnInventoryWithPositions(inventoryId)

    suspend fun getNewItem(barCode: String): ItemResponse? = withContext(Dispatchers.IO) {
        // Sends a one-barcode list request and yields null when the API returns no items.
        detailApi.getItem(ItemRequest(arrayListOf(barCode))).firstOrNull()
    }

    suspend fun addPosition(inventoryId: Long, deviceId: String, plu: String): Long? = withContext(Dispatchers.IO) {
        val positions = detailApi.addPosition(
            inventoryId,
            request = AddPositionRequest(
                deviceId,
                arrayListOf(
                    CreationParameter(
                        plu, 0f
                    )
                )
            )
        )
        val inventory = detailApi.getInventory(inventoryId)
        val inventoryEntity = InventoryLocalListEntityMapper(InventoriesResponse(arrayListOf(inventory))).first()
        inventoryDao.insertOrUpdate(inventoryEntity)
        val photos = photoItemRepository.load(positions.map { it.plu })
        val positionEntities = InventoryPositionEntityMapper(
            inventoryId = inventoryId,
            responses = positions,
            photoItemDataList = photos
        )
        positionDao.refresh(inventoryId, positionEntities)
        // Gives the server id of the first returned position whose PLU matches the added one, or
        // null if none match.
        positions.find { it.plu == plu }?.id
    }

    /**
     * Not wrapped in withContext, so it runs on the caller's dispatcher.
     */
    suspend fun getPositionById(id: Long) = positionDao.getPositionById(id)
}
