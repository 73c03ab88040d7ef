/*
 * Keeps a local layout basket in step with a remote basket service and a product price-check
 * service. Most edits call the remote API first and then write the result to the item DAO. Items
 * are enriched with stock and price-tag state from price checks before they are stored.
 * Categories, products and layout mode are read as flows mapped from DAO queries, so stored
 * changes reach subscribers through those flows. Most network-and-database operations switch to
 * the IO dispatcher.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.database.dao.CategoryDao
import ru.x5.dalnetra.aura.common.database.dao.LayoutItemDao
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.LayoutModeEntity
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.LayoutApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper.GkProductToAddItemRequestMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper.LayoutProductsToUpdateItemRequestsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper.PriceCheckToGkProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper.ProductsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper.ResponsesToLayoutEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutPriceTagState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
internal class UnaMigrationLayoutRepositoryImpl constructor(
    private val gkApi: ProductApi,
    private val layoutApi: LayoutApi,
    private val photoItemRepository: ProductsCommonRepository,
    private val layoutItemDao: LayoutItemDao,
    private val categoryDao: CategoryDao
): UnaMigrationLayoutRepository {

    /**
     * Fetches basket items for the given categories, with null passed to the API unchanged. It
     * maps them to entities and fills in stock and price-tag state from one batched price check
     * covering all their PLUs.
     */
    override suspend fun loadItems(categoryIds: List<Int>?) = withContext(Dispatchers.IO) {
        val responses = layoutApi.getBasketItems(categoryIds)
        val layoutEntities = ResponsesToLayoutEntitiesMapper(responses)
        val plus = layoutEntities.map { it.plu }
        // Skips the price-check call when the basket is empty. A null response counts as no
        // matches.
        val fromGk = if (plus.isEmpty()) listOf() else gkApi.fetchPriceChecks(
            plus,
            PriceCheckExpandType.NONE
        ).orEmpty()
        val layoutEntitiesUpdated = layoutEntities.map { item ->
            val gkVersionOfItem = fromGk.firstOrNull { it.article == item.plu }
            val state = gkVersionOfItem?.verificationStatus?.let { LayoutPriceTagState.of(it) }
            item.copy(
                stock = gkVersionOfItem?.stock,
                priceTagState = state?.id
            )
        }
        // The whole enriched list goes to the DAO in one call, not item by item.
        layoutItemDao.updateItems(layoutEntitiesUpdated)
    }

    override fun subscribeOnCategories(): Flow<List<Category>> =
        categoryDao.subscribeOnCategoriesFlow().map { mapCategories(it) }

    /**
     * Every mapped category starts with its fourth flag set to false, whatever is stored.
     */
    private fun mapCategories(categoryEntities: List<CategoryEntity>): List<Category> =
        categoryEntities.map { Category(it.id, it.name, it.code, false) }

    override fun subscribeOnProducts(): Flow<List<LayoutProduct>> =
        layoutItemDao.subscribeOnItems().map(ProductsMapper::invoke)

    /**
     * Returns an empty product when no price check comes back or the first result is NOT_FOUND.
     * Otherwise only the first result is used.
     */
    override suspend fun getProductFromGk(scannedBarcode: String, withPhoto: Boolean): UnaMigrationLayoutGkProduct {
        val src = gkApi.fetchPriceChecks(listOf(scannedBarcode), PriceCheckExpandType.NONE).orEmpty()
        return if (src.isEmpty() || src.first().verificationStatus == VerificationStatusResponse.NOT_FOUND) UnaMigrationLayoutGkProduct() else {
            val gkProduct = PriceCheckToGkProductMapper(src.firstOrNull())
            val plu = gkProduct.plu
            // Photos are fetched only when requested and when the mapped product has a PLU.
            if (!withPhoto || plu == null) gkProduct else {
                val photo = getPhotos(listOf(plu)).firstOrNull { it.plu == gkProduct.plu }
                // The thumbnail URL fills both the second and fourth arguments. If no photo
                // matches the PLU, a ProductPhoto is still attached with the PLU and null URLs.
                gkProduct.copy(
                    photos = ProductPhoto(
                        plu,
                        photo?.photoThumbnail,
                        photo?.photoFullSize,
                        photo?.photoThumbnail
                    )
                )
            }
        }
    }

    private suspend fun getPhotos(plus: List<String>) = photoItemRepository.fetchPhotos(plus)

    /**
     * Sends the product as a single add request and stores every item the API returns. Each stored
     * item is stamped with the stock and price-tag state of the given product, not values from the
     * response.
     */
    override suspend fun addOrUpdateItem(item: UnaMigrationLayoutGkProduct) = withContext(Dispatchers.IO) {
        val layoutEntity = ResponsesToLayoutEntitiesMapper(
            layoutApi.addItemsInBasket(listOf(GkProductToAddItemRequestMapper(item)))
        )
        layoutItemDao.insertItems(layoutEntity.map {
            val stock = item.stock
            val state = LayoutPriceTagState.of(item.verificationStatus)
            it.copy(stock = stock, priceTagState = state?.id)
        })
    }

    override suspend fun removeItem(itemId: String) = withContext(Dispatchers.IO) {
        // The remote delete runs first, so if it throws, the local row is kept.
        layoutApi.deleteItemFromBasket(itemId)
        layoutItemDao.deleteLayoutItemById(itemId)
    }

    override suspend fun removeAllItems() = withContext(Dispatchers.IO) {
        // The remote basket is cleared before the local table is emptied, so a failed call leaves
        // local data untouched.
        layoutApi.clearBasket()
        layoutItemDao.nukeLayoutTable()
    }

    override suspend fun confirmItems(items: List<LayoutProduct>) = withContext(Dispatchers.IO) {
        // Only ids echoed back by the API are removed locally. Items the server does not return
        // stay in the table.
        val uids = layoutApi.updateItems(LayoutProductsToUpdateItemRequestsMapper(items)).map { it.id }
        if (uids.isNotEmpty()) layoutItemDao.deleteLayoutItemsByIds(uids)
    }

    /**
     * Changes only the local row; no API call is made.
     */
    override suspend fun changeItemState(itemId: String, state: Int) =
        layoutItemDao.changeItemState(itemId, state)

    override fun subscribeOnMode(): Flow<LayoutMode> =
        layoutItemDao.subscribeOnMode().map {
            // With no stored mode row, the mode defaults to HALL. Otherwise the first row decides.
            if (it.isEmpty()) LayoutMode.HALL else {
                LayoutMode.of(it.first().mode)
            }
        }

    /**
     * Every call builds the entity with the fixed id 0 and the given mode id.
     */
    override suspend fun updateLayoutMode(modeId: Int) =
        layoutItemDao.addOrUpdateMode(
            LayoutModeEntity(
                0,
                modeId
            )
        )

}
