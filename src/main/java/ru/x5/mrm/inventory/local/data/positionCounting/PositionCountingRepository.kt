/*
 * Keeps the local database in step with the server while an inventory's positions are counted.
 * saveQuantity and addPosition each send a change to the server, then read the inventory back and
 * store it. They also store a position list, and screens read positions from the database through
 * subscribeOnPosition rather than from the call results. Photo data is loaded by plu and merged
 * into each position entity by the mapper. The public suspend methods switch to the IO dispatcher,
 * and the private loaders run inside saveQuantity's context.
 */
package ru.x5.mrm.inventory.local.data.positionCounting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.InventoryDao
import ru.x5.mrm.database.dao.InventoryPositionDao
import ru.x5.mrm.database.entities.InventoryPositionEntity
import ru.x5.mrm.inventory.local.data.detail.AddPositionRequest
import ru.x5.mrm.inventory.local.data.detail.CreationParameter
import ru.x5.mrm.inventory.local.data.detail.InventoryLocalDetailApi
import ru.x5.mrm.inventory.local.data.detail.InventoryPositionEntityMapper
import ru.x5.mrm.inventory.local.data.detail.ItemRequest
import ru.x5.mrm.inventory.local.data.list.mapper.InventoryLocalListEntityMapper
import ru.x5.mrm.inventory.local.data.list.model.InventoriesResponse
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class PositionCountingRepository(
    private val photoItemRepository: PhotoItemRepository,
    private val api: PositionCountingApi,
    private val inventoryDao: InventoryDao,
    private val positionDao: InventoryPositionDao,
    private val detailApi: InventoryLocalDetailApi
) {

    /**
     * The flow comes straight from the position DAO, so rows written by the refresh calls below
     * reach subscribers through it. Its type allows null for an id with no row.
     */
    fun subscribeOnPosition(positionId: Long): Flow<InventoryPositionEntity?> {
        return positionDao.subscribeOnPositionById(positionId)
    }

    // обновление количества позиции
    suspend fun saveQuantity(
        deviceId: String,
        inventoryId: Long,
        positionId: Long,
        counted: Float
    ) = withContext(Dispatchers.IO) {
        api.updatePosition(
            inventoryId = inventoryId,
            positionId = positionId,
            request = UpdatePositionRequest(
                deviceId = deviceId,
                countedQuantity = counted
            )
        )
        // The server's reply to the update is not used. The inventory and then its full position
        // list are fetched again, so the stored copy reflects the change.
        loadInventory(inventoryId)
        loadPositions(deviceId, inventoryId)
    }

    // загружаем список позиций с сервера в базу
    private suspend fun loadPositions(deviceId: String, id: Long) {
        val response = detailApi.getPositions(inventoryId = id, deviceId = deviceId)
        // The list called urls holds each position's plu, and photos are looked up by it.
        val urls = response.map { it.plu }
        val photoData = photoItemRepository.load(urls)
        val positions = InventoryPositionEntityMapper(id, response, photoData)
        // The whole mapped list for this inventory is handed to refresh in one call.
        positionDao.refresh(id, positions)
    }

    // подгружаем данные по инвентаризации
    private suspend fun loadInventory(inventoryId: Long) {
        // One inventory is wrapped in a one-element response so the list mapper can be reused.
        // first() takes its only entry and throws if the mapper yields an empty list.
        val response = InventoriesResponse(
            arrayListOf(detailApi.getInventory(inventoryId))
        )
        val inventory = InventoryLocalListEntityMapper.invoke(response).first()
        inventoryDao.insertOrUpdate(inventory)
    }

    // получение данных о позиции по баркоду
    suspend fun getNewItem(barCode: String) = withContext(Dispatchers.IO) {
        // Only one barcode is sent, and first() below throws NoSuchElementException if the server
        // returns no item.
        val requestItem = ItemRequest(arrayListOf(barCode))
        val response = api.getItem(request = requestItem)
        // берём первую позицию ответа
        val item = response.first()

        // firstOrNull passes null to the mapper when no photo data comes back.
        val photoData = photoItemRepository.load(arrayListOf(item.plu)).firstOrNull()

        DataItemExpandMapper(item, photoData)
    }

    // добавление новой позиции в инвентаризацию, возвращаем id позиции
    suspend fun addPosition(
        inventoryId: Long,
        deviceId: String,
        plu: String,
        countedQuantity: Float
    ): Long? = withContext(Dispatchers.IO) {
        val request = AddPositionRequest(
            deviceId = deviceId,
            creationParameters = arrayListOf(
                CreationParameter(
                    plu = plu,
                    countedQuantity = countedQuantity
                )
            )
        )
        val positionResponse = detailApi.addPosition(
            inventoryId = inventoryId,
            request = request
        )
        // The same inventory reload as loadInventory, written inline.
        val inventoryResponse = InventoriesResponse(
            arrayListOf(detailApi.getInventory(inventoryId))
        )
        val inventory = InventoryLocalListEntityMapper.invoke(inventoryResponse).first()
        inventoryDao.insertOrUpdate(inventory)

        // обновляем список позиций в бд
        val urls = positionResponse.map { it.plu }
        // The add response itself is mapped and stored as the position list, without a separate
        // getPositions call.
        val photoData = photoItemRepository.load(urls)
        val positions = InventoryPositionEntityMapper(
            inventoryId,
            positionResponse,
            photoData
        )
        // find returns the first position with the given plu, or null when none matches.
        positionDao.refresh(inventoryId, positions)

        // возвращаем id позиции, которая сейчас добавлена
        positionResponse.find { it.plu == plu }?.id
    }

}
