/*
 * Keeps the local layout item table in step with a remote basket service, and adds stock and price
 * tag status from the price check API to each item. Write operations call the remote API first and
 * then mirror the returned result into the DAO. Reads are database flows that observers collect.
 * Methods wrapped in withContext run on the IO dispatcher.
 */
package ru.x5.mrm.layout.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.LayoutItemDao
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.LayoutModeEntity
import ru.x5.mrm.database.entities.wrapper.LayoutItemWithCategory
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.layout.data.api.AddItemRequest
import ru.x5.mrm.layout.data.api.LayoutApi
import ru.x5.mrm.layout.data.api.UpdateItemRequest
import ru.x5.mrm.layout.domain.PriceTagState
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class LayoutRepository(
    private val gkApi: GkApi,
    private val layoutApi: LayoutApi,
    private val photoItemRepository: PhotoItemRepository,
    private val layoutItemDao: LayoutItemDao,
    private val categoryDao: CategoryDao
) {

    suspend fun loadItems(categoryIds: List<Int>?): Unit =
        withContext(Dispatchers.IO) {
            val response = layoutApi.getBasketItems(categoryIds)
            val entities = ResponsesToLayoutEntitiesMapper.invoke(response)
            val pluList = entities.map { it.plu }
            // With no PLUs the price check request is skipped, so an empty basket makes no request
            // and stores an empty list.
            val priceCheckResponses = if(pluList.isEmpty())
                emptyList()
            else
                gkApi.getPriceCheckSuspend(itemIds = pluList, expand = ExpandType.NONE.type)
            val layoutItems = entities.map {
                // The price check result is matched by article equal to plu, and the first match
                // wins. An item with no match gets null stock and null priceTagState.
                val priceCheckResponse = priceCheckResponses.firstOrNull { response ->
                    response.article == it.plu
                }
                it.copy(
                    stock = priceCheckResponse?.stock,
                    priceTagState = priceCheckResponse?.verificationStatus?.let { status ->
                        PriceTagState.of(status)
                    }?.id
                )
            }
            layoutItemDao.updateItems(layoutItems)
        }

    fun subscribeOnCategories(): Flow<List<CategoryEntity>> = categoryDao.subscribeOnCategoriesFlow()

    fun subscribeOnProducts(): Flow<List<LayoutItemWithCategory>> = layoutItemDao.subscribeOnItems()

    suspend fun getProductFromGk(scannedBarcode: String): List<PriceCheckResponse> {
        val response = gkApi.getPriceCheckSuspend(
            itemIds = listOf(scannedBarcode),
            expand = ExpandType.NONE.type
        )

        // Only the first response's status is checked, so a NOT_FOUND first entry empties the
        // whole result even if later entries exist.
        return if (response.isEmpty() || response.first().verificationStatus == VerificationStatus.NOT_FOUND) emptyList() else response
    }

    suspend fun addOrUpdateItem(
        item: AddItemRequest,
        stock: Float?,
        priceTagState: Int?
    ): Unit = withContext(Dispatchers.IO) {
        val response = layoutApi.addItemsInBasket(listOf(item))
        val entities = ResponsesToLayoutEntitiesMapper.invoke(response)
        // Stock and tag state come from the caller, not the server response, and are copied onto
        // every entity the server returns.
        val updatedEntities = entities.map {
            it.copy(
                stock = stock,
                priceTagState = priceTagState,
            )
        }
        layoutItemDao.insertItems(updatedEntities)
    }

    suspend fun removeItem(itemId: String): Unit = withContext(Dispatchers.IO) {
        // The remote delete runs first, so if it throws, the local row is left in place.
        layoutApi.deleteItemFromBasket(itemId)
        layoutItemDao.deleteLayoutItemById(itemId)
    }

    suspend fun removeAllItems(): Unit = withContext(Dispatchers.IO) {
        // If clearing the remote basket throws, the local table is not wiped.
        layoutApi.clearBasket()
        layoutItemDao.nukeLayoutTable()
    }

    suspend fun confirmItems(items: List<UpdateItemRequest>): Unit = withContext(Dispatchers.IO) {
        val response = layoutApi.updateItems(items)
        // Ids the server returns from the update are deleted locally. An empty response leaves the
        // table untouched.
        val itemIdsForDeletion = response.map { it.id }
        if (itemIdsForDeletion.isNotEmpty())
            layoutItemDao.deleteLayoutItemsByIds(itemIdsForDeletion)
    }

    /**
     * The item state changes only locally, with no API call, and runs on the caller's dispatcher
     * rather than IO.
     */
    suspend fun changeItemState(itemId: String, state: Int) = layoutItemDao.changeItemState(itemId, state)

    fun subscribeOnMode(): Flow<List<LayoutModeEntity>> = layoutItemDao.subscribeOnMode()

    /**
     * The id is always 0, so each call writes the same single mode row.
     */
    suspend fun updateLayoutMode(mode: Int) = layoutItemDao.addOrUpdateMode(
        LayoutModeEntity(
            id = 0,
            mode = mode
        )
    )

    /**
     * Photos are loaded from the photo repository, not the layout API or DAO.
     */
    suspend fun getPhotos(pluList: List<String>): List<GetPhotosItemData> = photoItemRepository.load(pluList)
}
