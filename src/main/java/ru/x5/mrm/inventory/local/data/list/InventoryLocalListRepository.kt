/*
 * Keeps the DAO's inventory table filled from the server and creates new inventories through the
 * API. Creation posts a request, optionally filled with the current basket's items, then reloads
 * the whole list so collectors of the DAO flow see the new entry. Network and database work run on
 * the IO dispatcher.
 */
package ru.x5.mrm.inventory.local.data.list

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.database.dao.InventoryDao
import ru.x5.mrm.database.entities.InventoryEntity
import ru.x5.mrm.inventory.local.data.list.mapper.InventoryLocalListEntityMapper
import ru.x5.mrm.inventory.local.data.list.mapper.ProductInfoRequestMapper
import ru.x5.mrm.inventory.local.data.list.model.InventoryResponse
import ru.x5.mrm.inventory.local.data.list.model.NewInventoryRequest
import ru.x5.mrm.inventory.local.data.list.model.SearchBasketsRequest

class InventoryLocalListRepository(
    private val api: InventoryLocalListApi,
    private val dao: InventoryDao
) {

    suspend fun load() = withContext(Dispatchers.IO) {
        // Only status codes 0 and 1 are requested; the response is mapped to entities and passed
        // to dao.refresh.
        val entities = api.fetchInventories(arrayListOf(0, 1)).let(InventoryLocalListEntityMapper)
        dao.refresh(entities)
    }

    /**
     * Returns the id from the server's response, available only after the list has been reloaded.
     */
    suspend fun createInventory(deviceId: String, name: String, createFromBasket: Boolean = false): Long =
        withContext(Dispatchers.IO) {
            // A single timestamp feeds both the date and the date-time fields, so the two always
            // agree.
            val currentDate = LocalDateTime.now()
            val inventory = if (createFromBasket) {
                createInventoryFromBasket(deviceId, name, currentDate, createFromBasket)
            } else {
                api.newInventory(deviceId, NewInventoryRequest(
                    name,
                    currentDate.format(DateTimePattern.DD_MM_YYYY),
                    currentDate.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS)
                ))
            }
            // Reloading after creation is what makes the new inventory reach
            // subscribeOnInventoryList collectors.
            load()
            inventory.id
        }

    /**
     * A null emission from the DAO becomes an empty list, so collectors never receive null.
     */
    fun subscribeOnInventoryList(): Flow<List<InventoryEntity>> = dao.subscribeOnInventories().map { it.orEmpty() }

    private suspend fun createInventoryFromBasket(
        deviceId: String,
        name: String,
        currentDate: LocalDateTime,
        createFromBasket: Boolean
    ): InventoryResponse {
        val basketType = "CURRENT".uppercase()
        val basketResponse = api.searchBaskets(
            SearchBasketsRequest(
                type = basketType
            )
        )
        // Only the first basket is used, and first() throws if the search returns none; null
        // basketItems leaves positionsCreationParameters null.
        val mappedProducts =
            basketResponse.first().basketItems?.map(ProductInfoRequestMapper)
        // createFromBasket is always true here, since this method is only called when it is set.
        return api.newInventory(
            deviceId, NewInventoryRequest(
                name,
                currentDate.format(DateTimePattern.DD_MM_YYYY),
                currentDate.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                createFromBasket = createFromBasket,
                positionsCreationParameters = mappedProducts
            )
        )
    }

}
