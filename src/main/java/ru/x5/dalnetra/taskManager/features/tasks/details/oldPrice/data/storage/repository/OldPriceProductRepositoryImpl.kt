/*
 * Keeps the products of an old-price task in step between a price-check API, the task API and the
 * local database. Price checks are either returned as domain models or used to refresh stored
 * products, where each stored item is compared with its check to build status and price update
 * requests. Adding products and changing a tag status both send a request first, then store the
 * task entity and product rows built from the response. Server responses are written through
 * addOrUpdateTask, while a refresh that needs no server update writes only the product rows.
 * Network and database work runs on the IO dispatcher.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.OldPriceDao
import ru.x5.dalnetra.aura.common.database.dao.OldPriceProductDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.entities.OldPriceProductEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.OldPriceEntityWrapper
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag.PriceTagActionHelper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.OldPriceApi
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.UpdateItemStatusRequestBody
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.AddItemRequestMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.GkProductDomainMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.GkProductMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.PriceCheckResponseMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.PromotionToPromotionDataMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.ResponseToOldPriceEntityWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainPriceCheck
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceProductRepository

internal class OldPriceProductRepositoryImpl(
    private val gkApi: ProductApi,
    private val api: OldPriceApi,
    private val taskDao: TaskDao,
    private val oldPriceDao: OldPriceDao,
    private val dbTransaction: DbTransaction,
    private val oldPriceProductDao: OldPriceProductDao
) : OldPriceProductRepository {

    /**
     * Decides whether a checked selling price counts as correct, which can make
     * createItemRequestBodyOrNull request REMOVE_TAG.
     */
    private val priceTagActionHelper = PriceTagActionHelper()

    override suspend fun loadItemList(barCodeList: List<String>): List<DomainPriceCheck> =
        withContext(Dispatchers.IO) {
            // A null response becomes an empty list, and checks the mapper returns null for are
            // dropped.
            gkApi.fetchPriceChecks(barCodeList).orEmpty().mapNotNull { PriceCheckResponseMapper(it) }
        }

    /**
     * Looks up price checks for the task's stored PLUs, then either sends updates to the server or
     * only refreshes local price data.
     */
    override suspend fun updateItemListFromGk(taskId: String) {
        withContext(Dispatchers.IO) {
            val currentItems = oldPriceProductDao.getProductListByTaskId(taskId)
            val priceChecks = gkApi.fetchPriceChecks(currentItems.map { it.plu }).orEmpty()
            updateCurrentItems(taskId, priceChecks, currentItems)
        }
    }

    override suspend fun updateItemList(taskId: String, productList: List<GkProduct>) {
        withContext(Dispatchers.IO) {
            val currentProducts = oldPriceProductDao.getProductListByTaskId(taskId)
            // The request is built from both the stored products and the new ones.
            val requestBody = AddItemRequestMapper(currentProducts, productList)
            val response = api.addItems(taskId, requestBody)

            val wrapper = ResponseToOldPriceEntityWrapperMapper(productList).invoke(response)

            // For products already stored under the same id, the local entity is kept and only its
            // tag type is taken from the response. Unknown ids use the response entity as it is.
            val updated = wrapper.productEntities.map { newEntity ->
                currentProducts.firstOrNull { it.id == newEntity.id }
                    ?.copy(priceTagType = newEntity.priceTagType)
                    ?: newEntity
            }

            addOrUpdateTask(taskId, OldPriceEntityWrapper(wrapper.entity, updated))
        }
    }

    override suspend fun updateItemTagStatus(
        taskId: String,
        productId: String,
        newPriceTagType: PriceTagType
    ) {
        withContext(Dispatchers.IO) {
            val response = api.updateItems(
                taskId,
                arrayListOf(UpdateItemStatusRequestBody(productId, newPriceTagType.code))
            )
            // The local list is changed only after the server call returns, and the task entity
            // comes from that response.
            val current = oldPriceProductDao.getProductListByTaskId(taskId).toMutableList()
            // If no stored product has productId, this throws, so nothing is written even though
            // the server update was already sent.
            current.findAndCopyElement(
                findPredicate = { it.id == productId },
                actionUpdate = { product ->
                    product.copy(priceTagType = newPriceTagType.code)
                }
            )
            addOrUpdateTask(
                taskId,
                OldPriceEntityWrapper(
                    entity = ResponseToOldPriceEntityWrapperMapper().invoke(response).entity,
                    productEntities = current,
                )
            )
        }
    }

    override suspend fun mapToGkProducts(priceChecks: List<DomainPriceCheck>): List<GkProduct> =
        GkProductDomainMapper(priceChecks)

    private suspend fun updateCurrentItems(
        taskId: String,
        priceChecks: List<PriceCheckResponse>,
        oldItems: List<OldPriceProductEntity>
    ) = withContext(Dispatchers.IO) {
        // Each stored item is matched to the first check whose article equals its PLU. Items with
        // no needed change produce no request.
        val updates = oldItems.mapNotNull { item ->
            val response = priceChecks.find { it.article == item.plu }
            createItemRequestBodyOrNull(item, response)
        }

        if (updates.isNotEmpty()) {
            val response = api.updateItems(taskId, updates)
            // Products for the response mapper are built from all fetched checks, not only from
            // the updated items.
            val products = GkProductMapper(priceChecks)
            addOrUpdateTask(taskId, ResponseToOldPriceEntityWrapperMapper(products).invoke(response))
        } else {
            // With nothing to send, neither the task entity nor its state changes. Only product
            // price fields are rewritten.
            updateLocalItems(taskId, priceChecks, oldItems)
        }
    }

    private fun createItemRequestBodyOrNull(
        item: OldPriceProductEntity,
        priceCheck: PriceCheckResponse?
    ): UpdateItemStatusRequestBody? {
        // Tag types are compared by their code, so a status only moves to a type with a higher
        // code. For example, an item already at or past NO_PRODUCT is never set to NO_PRODUCT
        // again.
        val newPriceTagType = PriceTagType.of(item.priceTagType)

        val priceTagType: PriceTagType? =
            if (priceCheck == null) {
                // No check was found for the item, so REMOVE_TAG is requested only while its
                // current code is below REMOVED_TAG's code.
                if (newPriceTagType.code < PriceTagType.REMOVED_TAG.code)
                    PriceTagType.REMOVE_TAG
                else null
            } else {
                // A missing stock counts as 0, so a check without stock leads to NO_PRODUCT unless
                // the item's code is already at least that high.
                if ((priceCheck.stock
                        ?: 0f) <= 0 && newPriceTagType.code < PriceTagType.NO_PRODUCT.code
                ) {
                    PriceTagType.NO_PRODUCT
                } else {
                    // Reached only when stock is positive. An incorrect selling price asks for
                    // REMOVE_TAG unless that code has been reached.
                    if (!priceTagActionHelper.isCorrectedPrice(priceCheck.sellingPrice)
                        && newPriceTagType.code < PriceTagType.REMOVE_TAG.code
                    ) {
                        PriceTagType.REMOVE_TAG
                    } else {
                        null
                    }
                }
            }
        // A price is sent only when the check has a selling price that differs from the stored
        // one. With no check, or a null selling price, this stays null.
        val newPrice: Float? =
            if (item.newPrice != priceCheck?.sellingPrice) {
                priceCheck?.sellingPrice
            } else {
                null
            }
        // For example, an item with a matching price and acceptable stock and price gives two
        // nulls and therefore no request.
        return if (priceTagType != null || newPrice != null) UpdateItemStatusRequestBody(
            id = item.id,
            priceTagType = priceTagType?.code,
            newPrice = newPrice
        ) else null
    }

    private suspend fun addOrUpdateTask(
        taskId: String,
        wrapper: OldPriceEntityWrapper
    ) {
        // The task entity, its products and the task's state are written in one transaction, so
        // they are stored together.
        dbTransaction.withTransaction {
            oldPriceDao.addOrUpdate(wrapper.entity)
            oldPriceProductDao.addOrUpdate(taskId, wrapper.productEntities)
            // The task row's state is copied from the task entity just stored.
            taskDao.updateStateSuspend(taskId, wrapper.entity.state)
        }
    }

    private suspend fun updateLocalItems(
        taskId: String,
        priceChecks: List<PriceCheckResponse>,
        oldItems: List<OldPriceProductEntity>
    ) {
        // Items with no matching price check get null regular price, stock and child card price,
        // but keep their old price.
        val newEntities = oldItems.map { entity ->
            val check = priceChecks.firstOrNull { it.article == entity.plu }
            // Other entity fields, including the tag type and new price, stay as stored.
            entity.copy(
                regularPrice = check?.regularPrice,
                oldPrice = check?.barcode?.price ?: entity.oldPrice,
                productStock = check?.stock,
                childCardPrice = check?.childCardPrice,
                promotion = PromotionToPromotionDataMapper(PromoResponseToPromotionMapper(check?.promo)),
            )
        }
        // Only product rows are written here, outside any transaction.
        oldPriceProductDao.addOrUpdate(taskId, newEntities)
    }

    private fun <T> MutableList<T>.findAndCopyElement(
        findPredicate: (T) -> Boolean,
        actionUpdate: (T) -> T
    ): MutableList<T> {
        // Returns as soon as the first match is replaced, so the loop goes no further after the
        // list changes.
        forEach {
            if (findPredicate(it)) {
                this[indexOf(it)] = actionUpdate(it)
                return this
            }
        }
        // only the first matching element is replaced; no match is an error
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

}
