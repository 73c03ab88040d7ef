/*
 * Keeps a basket of inventory items in step across a remote basket API, a price-check API and a
 * local database, and exposes the stored items as a paged flow. subscribeOnProductsPagingData
 * builds a CursorPager that fetches a filtered page of basket items, adds price checks, writes the
 * result through the DAO and reads the items back from it. The add, update and remove methods call
 * the remote API first, then apply the same change to the DAO, then call update() on that pager.
 * The pager is a lateinit field, so subscribeOnProductsPagingData must run before any other
 * pager-backed method, or they throw UninitializedPropertyAccessException.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.dao.CategoryDao
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalDao
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalItemWithCategory
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.ItemResponse
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper.AddItemToRequestMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper.PriceCheckToGkProductMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper.ResponsesToInventoryLocalEntitiesMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper.UpdateItemToRequestMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.AddItem
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.GkProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.ItemState
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.UpdateItem
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.cursor.CursorPager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page

internal class InventoryLocalRepositoryImpl(
    private val productApi: ProductApi,
    private val inventoryLocalApi: InventoryLocalApi,
    private val inventoryLocalDao: InventoryLocalDao,
    private val categoryDao: CategoryDao
) : InventoryLocalRepository {

    /**
     * A new pager is assigned on each subscribe call, so refresh, append and update() always act
     * on the pager built most recently.
     */
    private lateinit var basketItemsPager: CursorPager<ItemResponse, InventoryLocalItemEntity, InventoryLocalItemWithCategory>

    override fun subscribeOnCategories(): Flow<List<CategoryEntity>> {
        return categoryDao.subscribeOnCategoriesFlow()
    }

    override fun subscribeOnProductsPagingData(
        categoryIds: List<Int>,
        states: List<ItemState>
    ): Flow<PagingState<InventoryLocalItemWithCategory>> {
        // An empty filter list is sent as null, not as an empty string. For example, categoryIds
        // [3, 7] become "3,7", and each state is sent as its enum name in lowercase.
        basketItemsPager = CursorPager(
            fetchPage = { limit, cursor, _ ->
                val ids = if (categoryIds.isEmpty()) null else categoryIds.joinToString(",")
                val itemsState =
                    if (states.isNotEmpty()) states.map { it.name.lowercase() } else null
                val pageResponse =
                    inventoryLocalApi.fetchBasketItemsPage(cursor, limit, ids, itemsState)
                // The last page has no next cursor (and the first no previous one). CursorPager
                // reads both through String?.getCursorFromKey() and takes a null key as
                // "no more pages", but declares Page<String, Input>; until it declares String?
                // the nullable cursors pass through an unchecked cast (erased at run time).
                @Suppress("UNCHECKED_CAST")
                Page(pageResponse.next, pageResponse.previous, pageResponse.results) as Page<String, ItemResponse>
            },
            processInput = { basketItemsResponse, _ ->
                val priceCheckResponse = if (basketItemsResponse.isNotEmpty()) {
                    // Price checks for the whole page are fetched in one call, keyed by each
                    // item's plu. A null response becomes an empty list, so the mapper still runs.
                    productApi.fetchPriceChecks(
                        basketItemsResponse
                            .map { itemResponse -> itemResponse.plu }
                    ).orEmpty()
                } else {
                    // An empty page skips the price-check request.
                    emptyList()
                }

                ResponsesToInventoryLocalEntitiesMapper(basketItemsResponse, priceCheckResponse)
            },
            processOutput = { entities, clearData ->
                if (clearData) {
                    // The pager sets clearData. When it is true, the page goes to refreshItems;
                    // otherwise insertItems adds it to the rows already stored.
                    inventoryLocalDao.refreshItems(entities)
                } else {
                    inventoryLocalDao.insertItems(entities)
                }
            },
            getResult = {
                inventoryLocalDao.getItems()
            }
        )
        return basketItemsPager.flow
    }

    override suspend fun refreshProducts(pageSize: Int) {
        // Network and database work runs on the IO dispatcher, and the call suspends until the
        // pager has finished loading.
        withContext(Dispatchers.IO) {
            basketItemsPager.refresh(pageSize)
        }
    }

    override suspend fun appendProducts(pageSize: Int) {
        withContext(Dispatchers.IO) {
            basketItemsPager.append(pageSize)
        }
    }

    override suspend fun fetchProductFromGk(scannedBarcode: String): GkProduct? {
        return withContext(Dispatchers.IO) {
            // The barcode is sent as a one-element list. The result is the first check whose
            // status is not NOT_FOUND. It is null if the response is null, empty, or contains only
            // NOT_FOUND entries.
            productApi.fetchPriceChecks(listOf(scannedBarcode))
                ?.firstOrNull { price ->
                    price.verificationStatus != VerificationStatusResponse.NOT_FOUND
                }
                ?.let {
                    PriceCheckToGkProductMapper(it)
                }
        }
    }

    override suspend fun addOrUpdateItem(item: AddItem, stock: Float?) {
        withContext(Dispatchers.IO) {
            val itemResponses =
                inventoryLocalApi.addItemsInBasketSuspend(AddItemToRequestMapper(listOf(item)))
            // The item returned by the server is stored with an empty price-check list and the
            // caller's stock value.
            inventoryLocalDao.insertItems(
                ResponsesToInventoryLocalEntitiesMapper(
                    itemResponses,
                    listOf<PriceCheckResponse>(),
                    stock
                )
            )
            // update() runs after the DAO write, so the pager works from data that already
            // includes the change.
            basketItemsPager.update()
        }
    }

    override suspend fun removeItem(itemId: String) {
        withContext(Dispatchers.IO) {
            // The remote delete runs first. If it throws, the local row and the pager are left
            // unchanged.
            inventoryLocalApi.deleteItemFromBasket(itemId)
            inventoryLocalDao.deleteInventoryLocalItemById(itemId)
            basketItemsPager.update()
        }
    }

    override suspend fun removeAllItems() {
        // Runs in the caller's coroutine context with no dispatcher switch. The basket is cleared
        // remotely before the local table, so a failing API call leaves local data in place.
        inventoryLocalApi.clearBasket()
        inventoryLocalDao.nukeInventoryLocalTable()
        basketItemsPager.update()
    }

    override suspend fun updateItems(items: List<UpdateItem>) {
        withContext(Dispatchers.IO) {
            val itemsForUpdateIds = items.map { item: UpdateItem ->
                item.itemId
            }
            val entities = ResponsesToInventoryLocalEntitiesMapper(
                inventoryLocalApi.updateItems(
                    UpdateItemToRequestMapper(
                        items
                    )
                ),
                listOf<PriceCheckResponse>()
            )
            // Only entities whose id was in the request are stored. Any other items in the
            // response are not written locally.
            val filteredEntities = entities.filter { entity: InventoryLocalItemEntity ->
                itemsForUpdateIds.contains(entity.id)
            }
            inventoryLocalDao.insertItems(filteredEntities)
            basketItemsPager.update()
        }
    }
}
