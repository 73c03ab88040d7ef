/*
 * Keeps an old-price task's products in step with price-check data from GkApi, the remote task
 * service and the local database. Changes are sent to the server first, and the task and product
 * entities built from its reply are then saved by addOrUpdateTask. That method writes the task,
 * its products and the task state in one transaction. updateItemListFromGk compares stored
 * products with fresh price data and either sends status and price changes or, if nothing changed,
 * only refreshes local price fields. Every public method except loadItemList switches to
 * Dispatchers.IO.
 */
package ru.x5.mrm.oldPrice.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.OldPriceDao
import ru.x5.mrm.database.dao.OldPriceProductDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.OldPriceProductEntity
import ru.x5.mrm.domain.promotion.PromotionToPromotionDataMapper
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.promotion.PromoResponseToPromotionMapper
import ru.x5.mrm.oldPrice.domain.GkProduct
import ru.x5.mrm.oldPrice.domain.GkProductMapper
import ru.x5.mrm.oldPrice.domain.PriceTagType

class OldPriceProductRepository(
    private val gkApi: GkApi,
    private val api: OldPriceApi,
    private val taskDao: TaskDao,
    private val oldPriceDao: OldPriceDao,
    private val dbTransaction: DbTransaction,
    private val oldPriceProductDao: OldPriceProductDao
) {

    /**
     * Used only to decide whether a selling price counts as correct before a product is marked for
     * tag removal.
     */
    private val priceTagActionHelper = PriceTagActionHelper()

    /**
     * Calls the price check directly and stores nothing.
     */
    suspend fun loadItemList(barCodeList: List<String>): List<PriceCheckResponse> {
        return gkApi.getPriceCheckSuspend(barCodeList)
    }

    suspend fun updateItemListFromGk(taskId: String) {
        withContext(Dispatchers.IO) {
            val currentItemsList = oldPriceProductDao.getProductListByTaskId(taskId)
            // Prices are requested by each stored product's plu, and the responses are matched
            // back later by article == plu.
            val priceCheckResponses = currentItemsList.map { it.plu }.let { gkApi.getPriceCheckSuspend(it) }
            updateCurrentItems(taskId, priceCheckResponses, currentItemsList)
        }
    }

    suspend fun updateItemList(taskId: String, productList: List<GkProduct>) {
        withContext(Dispatchers.IO) {
            val currentProductList = oldPriceProductDao.getProductListByTaskId(taskId)
            // The request is built from both the stored products and the incoming ones.
            val newItems = AddItemRequestMapper.invoke(currentProductList, productList)
            api.addItems(taskId, newItems).let { response ->
                val oldPriceEntityWrapper = ResponseToOldPriceEntityWrapperMapper(productList).invoke(response)
                val updatedList = ArrayList<OldPriceProductEntity>().apply {
                    oldPriceEntityWrapper.productEntities.forEach { newEntity ->
                        val entity = currentProductList.firstOrNull { it.id == newEntity.id }
                        if (entity == null) {
                            add(newEntity)
                        } else {
                            add(entity.copy(priceTagType = newEntity.priceTagType))
                        }
                    }
                }
                OldPriceEntityWrapper(oldPriceEntityWrapper.entity, updatedList).also { wrapper ->
                    addOrUpdateTask(taskId, wrapper)
                }
            }
        }
    }

    suspend fun updateItemTagStatus(taskId: String, productId: String, newPriceTagType: PriceTagType) {
        withContext(Dispatchers.IO) {
            // The server is updated before anything local, so if this call throws, the database is
            // left unchanged.
            val oldPriceResponse = api.updateItems(
                id = taskId,
                requestBody = listOf(
                    UpdateItemStatusRequestBody(
                        id = productId,
                        priceTagType = newPriceTagType.code
                    )
                )
            )
            val currentList = oldPriceProductDao.getProductListByTaskId(taskId).toMutableList()
            // The product must already be stored locally; first throws if it is missing, and by
            // then the server has already received the update.
            currentList.first { it.id == productId }.also { found ->
                found
                    .copy(
                        priceTagType = newPriceTagType.code
                    )
                    .also { updateItem ->
                        currentList[currentList.indexOf(found)] = updateItem
                    }
            }
            // The task entity comes from the server reply, but the products come from the local
            // list with only this one tag changed.
            val newEntityWrapper = OldPriceEntityWrapper(
                ResponseToOldPriceEntityWrapperMapper().invoke(oldPriceResponse).entity, currentList
            )
            addOrUpdateTask(taskId, newEntityWrapper)
        }
    }

    /**
     * Обновление статусов и цен товаров задания по данным из ГК.
     *
     * Если для товаров есть изменения, они отправляются на сервер и задание сохраняется из ответа,
     * иначе обновляются только локальные данные товаров.
     */
    private suspend fun updateCurrentItems(
        taskId: String,
        priceCheckResponses: List<PriceCheckResponse>,
        oldItems: List<OldPriceProductEntity>
    ) = withContext(Dispatchers.IO) {
        // Collects a request only for products whose tag type or price needs to change.
        val updateItems = mutableListOf<UpdateItemStatusRequestBody>()

        oldItems.forEach { item ->
            val responseBody = priceCheckResponses.firstOrNull { it.article == item.plu }
            val requestBody = createItemRequestBodyOrNull(item, responseBody)
            requestBody?.let(updateItems::add)
        }

        // Any change sends one batch to the server and saves the task from its reply. With no
        // change, the server is not called and only local product fields are refreshed.
        if (updateItems.isNotEmpty()) {
            val oldPriceResponse = api.updateItems(taskId, updateItems)
            val gkProductList = GkProductMapper.invoke(priceCheckResponses)
            val wrapper = ResponseToOldPriceEntityWrapperMapper(gkProductList).invoke(oldPriceResponse)
            addOrUpdateTask(taskId, wrapper)
        } else {
            updateLocalItems(taskId, priceCheckResponses, oldItems)
        }

    }

    private fun createItemRequestBodyOrNull(
        item: OldPriceProductEntity,
        priceCheckResponse: PriceCheckResponse?
    ): UpdateItemStatusRequestBody? {
        // Tag types escalate only by comparing codes: a new type is chosen only when the current
        // code is below it, so a product never moves back to a lower code.
        val currentPriceTagType = PriceTagType.of(item.priceTagType)
        val priceTagType: PriceTagType? = if (priceCheckResponse == null) {
            // No price-check result for this plu means the product is marked REMOVE_TAG, unless
            // its current code is already at or above REMOVED_TAG.
            if (currentPriceTagType.code < PriceTagType.REMOVED_TAG.code) PriceTagType.REMOVE_TAG else null
        } else {
            // A missing stock counts as 0, so a product with null or negative stock becomes
            // NO_PRODUCT unless its code is already at or above that.
            if ((priceCheckResponse.stock
                    ?: 0F) <= 0F && currentPriceTagType.code < PriceTagType.NO_PRODUCT.code
            ) {
                PriceTagType.NO_PRODUCT
            } else {
                val isCorrectedPrice = priceTagActionHelper.isCorrectedPrice(sellingPrice = priceCheckResponse.sellingPrice)
                // With stock present, an incorrect selling price leads to REMOVE_TAG only when the
                // current code is below REMOVE_TAG.
                if (!isCorrectedPrice && currentPriceTagType.code < PriceTagType.REMOVE_TAG.code) PriceTagType.REMOVE_TAG else null
            }
        }

        // A price is sent only when a result exists and differs from the stored newPrice. For
        // example, newPrice 99.9 with sellingPrice 89.9 sends 89.9, and equal values send null.
        val price: Float? =
            if ((item.newPrice != priceCheckResponse?.sellingPrice) && priceCheckResponse != null) {
                priceCheckResponse.sellingPrice
            } else {
                null
            }

        // Returns null when neither the tag type nor the price changes, so the item is left out of
        // the batch.
        return if (priceTagType != null || price != null) {
            UpdateItemStatusRequestBody(item.id, priceTagType?.code, price)
        } else {
            null
        }
    }

    private suspend fun addOrUpdateTask(taskId: String, wrapper: OldPriceEntityWrapper) {
        // All three writes share one transaction, so the task, its products and the task's state
        // are saved together.
        dbTransaction.withTransaction {
            oldPriceDao.addOrUpdate(wrapper.entity)
            oldPriceProductDao.addOrUpdate(taskId, wrapper.productEntities)
            taskDao.updateStateSuspend(taskId, wrapper.entity.state)
        }
    }

    private suspend fun updateLocalItems(
        taskId: String,
        priceCheckResponses: List<PriceCheckResponse>,
        oldItems: List<OldPriceProductEntity>
    ) {

        // oldPrice falls back to the stored value. regularPrice, productStock and childCardPrice
        // are overwritten with null when no result matches the plu.
        val newEntities = oldItems.map { oldEntity ->
            val priceCheck = priceCheckResponses.firstOrNull { it.article == oldEntity.plu }
            oldEntity.copy(
                oldPrice = priceCheck?.barcode?.price ?: oldEntity.oldPrice,
                regularPrice = priceCheck?.regularPrice,
                productStock = priceCheck?.stock,
                childCardPrice = priceCheck?.childCardPrice,
                promotion = PromotionToPromotionDataMapper.invoke(priceCheck?.promo.let(PromoResponseToPromotionMapper::invoke))
            )
        }

        // Only product rows are saved; the task entity and its state are left untouched.
        oldPriceProductDao.addOrUpdate(taskId, newEntities)
    }

}
