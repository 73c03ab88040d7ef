/*
 * Keeps a local copy of a remote basket of items and exposes it as paged data.
 * subscribeOnProductsPagingData builds a cursor pager: it fetches a page with the chosen filters,
 * enriches it with price checks, writes it to the DAO and reads the stored items back as the
 * flow's result. Add, update and remove calls change the server first, then the local table, then
 * call update() on the same pager. Most methods move their work to Dispatchers.IO.
 */
package ru.x5.mrm.inventory.adaptation.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.InventoryLocalDao
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.InventoryLocalItemEntity
import ru.x5.mrm.database.entities.wrapper.InventoryLocalItemWithCategory
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.inventory.adaptation.data.api.ItemResponse
import ru.x5.mrm.inventory.adaptation.data.api.UpdateItemRequest
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.cursor.CursorPager
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class InventoryLocalRepository(
    private val gkApi: GkApi,
    private val photoItemRepository: PhotoItemRepository,
    private val inventoryLocalApi: InventoryLocalApi,
    private val inventoryLocalDao: InventoryLocalDao,
    private val categoryDao: CategoryDao,
) {
    /**
     * Only subscribeOnProductsPagingData assigns this, so calling refresh, append or any add,
     * update or remove method before it throws UninitializedPropertyAccessException.
     */
    private lateinit var basketItemsPager: CursorPager<ItemResponse, InventoryLocalItemEntity, InventoryLocalItemWithCategory>

    fun subscribeOnCategories(): Flow<List<CategoryEntity>> = categoryDao.subscribeOnCategoriesFlow()

    fun subscribeOnProductsPagingData(
        categoryIds: List<Int>,
        states: List<ItemState>,
    ): Flow<PagingState<InventoryLocalItemWithCategory>> {
        // Each call replaces the pager, so later refresh, append and update() calls act only on
        // the newest pager and its flow.
        basketItemsPager = CursorPager(
            fetchPage = { pageSize, cursor, _ ->
                // Empty filters are sent as null so that the server does not filter by them
                val filteredCategories = if (categoryIds.isEmpty()) null else categoryIds.joinToString(",")
                val filteredStates = if (states.isEmpty()) null else states.map { it.name.lowercase() }
                inventoryLocalApi.fetchBasketItemsPage(cursor, pageSize, filteredCategories, filteredStates)
            },
            processInput = { items, _ ->
                val priceCheckResponse = if (items.isNotEmpty()) {
                    // Prices are checked only for a non-empty page, so an empty page makes no
                    // price-check request.
                    gkApi.getPriceCheckSuspend(items.map { it.plu })
                } else {
                    emptyList()
                }
                ResponsesToInventoryLocalEntitiesMapper.invoke(items, priceCheckResponse)
            },
            processOutput = { data, isRefresh ->
                if (isRefresh) {
                    // A refresh page goes through refreshItems, while an appended page goes
                    // through insertItems.
                    inventoryLocalDao.refreshItems(data)
                } else {
                    inventoryLocalDao.insertItems(data)
                }
            },
            getResult = {
                inventoryLocalDao.getItems()
            },
        )
        return basketItemsPager.flow
    }

    suspend fun refreshProducts(pageSize: Int) {
        withContext(Dispatchers.IO) {
            basketItemsPager.refresh(pageSize)
        }
    }

    suspend fun appendProducts(pageSize: Int) {
        withContext(Dispatchers.IO) {
            basketItemsPager.append(pageSize)
        }
    }

    suspend fun getProductFromGk(scannedBarcode: String): PriceCheckResponse? = withContext(Dispatchers.IO) {
        val response = gkApi.getPriceCheckSuspend(listOf(scannedBarcode))

        // Returns the first result whose status is not NOT_FOUND, or null when the list is empty
        // or every result is NOT_FOUND.
        response.firstOrNull { it.verificationStatus != VerificationStatus.NOT_FOUND }
    }

    suspend fun addOrUpdateItem(item: AddItemRequest, stock: Float?) {
        withContext(Dispatchers.IO) {
            val entities = ResponsesToInventoryLocalEntitiesMapper.invoke(
                inventoryLocalApi.addItemsInBasketSuspend(listOf(item)),
                emptyList(),
            )
            // The mapper gets no price-check data here, so the caller's stock value is copied onto
            // every mapped entity.
            inventoryLocalDao.insertItems(entities.map { it.copy(stock = stock) })
            // update() runs only after the local write, so it works against the changed table.
            basketItemsPager.update()
        }
    }

    suspend fun removeItem(itemId: String) {
        withContext(Dispatchers.IO) {
            // The server delete runs first, so if it throws, the local row stays in place.
            inventoryLocalApi.deleteItemFromBasket(itemId)
            inventoryLocalDao.deleteInventoryLocalItemById(itemId)
            basketItemsPager.update()
        }
    }

    suspend fun removeAllItems() {
        // Unlike the other methods, this one does not switch to Dispatchers.IO, so it runs on the
        // caller's dispatcher.
        inventoryLocalApi.clearBasket()
        inventoryLocalDao.nukeInventoryLocalTable()
        basketItemsPager.update()
    }

    suspend fun updateItems(items: List<UpdateItemRequest>) {
        withContext(Dispatchers.IO) {
            val itemsForUpdateIds = items.map { it.itemId }
            val entities = inventoryLocalApi.updateItems(items).let {
                ResponsesToInventoryLocalEntitiesMapper.invoke(it, emptyList())
            }
            // Only the entities whose ids were in the request are stored. For example, if ids [a]
            // are sent and the server returns [a, b], only a is written.
            val updatedEntities = entities.filter { itemsForUpdateIds.contains(it.id) }
            inventoryLocalDao.insertItems(updatedEntities)
            basketItemsPager.update()
        }
    }

    suspend fun getPhotos(pluList: List<String>): List<GetPhotosItemData> = withContext(Dispatchers.IO) {
        photoItemRepository.load(pluList)
    }
}
