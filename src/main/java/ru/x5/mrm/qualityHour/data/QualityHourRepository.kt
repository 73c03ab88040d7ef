/*
 * Keeps quality-hour products in the local database in step with the remote services.
 * addOrUpdateProduct looks up a PLU through a price check and sends the product details to the
 * quality-hour API. It then maps the reply into an item with stacks and inserts or updates that
 * local row. saveItemStacksSuspend sends stacks to the API, replaces the local stacks with the
 * ones returned and recomputes the item's checked flag. deleteAllStacks builds removal requests
 * for every stored stack and passes them to saveItemStacksSuspend. Every database and network call
 * is wrapped in Dispatchers.IO.
 */
package ru.x5.mrm.qualityHour.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.database.dao.QualityHourDao
import ru.x5.mrm.database.entities.QualityHourItemEntity
import ru.x5.mrm.database.entities.wrapper.QualityHourItemWithItemStack
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.inventory.adaptation.data.api.ItemResponse
import ru.x5.mrm.qualityHour.data.mapper.ResponseToQualityHourItemStacksEntityMapper
import ru.x5.mrm.qualityHour.data.mapper.ResponseToQualityHourItemWithItemStackMapper
import ru.x5.mrm.qualityHour.data.request.ItemStackRequest
import ru.x5.mrm.qualityHour.data.request.UpdateItemRequest
import ru.x5.mrm.qualityHour.data.response.QualityHourItemResponse

class QualityHourRepository(
    private val api: QualityHourApi,
    private val gkApi: GkApi,
    private val inventoryLocalApi: InventoryLocalApi,
    private val qualityHourDao: QualityHourDao
) {

    /**
     * Returns null when no usable price-check entry exists or the API reply has no department;
     * otherwise returns the row read back from the DAO after writing.
     */
    suspend fun addOrUpdateProduct(plu: String): QualityHourItemWithItemStack? =
        withContext(Dispatchers.IO) {
            val priceCheckResponses = gkApi.getPriceCheckSuspend(listOf(plu))
            // Picks the first entry whose status is not NOT_FOUND, so an empty list or a list of
            // only NOT_FOUND entries returns null before anything is sent or stored.
            val priceCheckResponse = priceCheckResponses.firstOrNull {
                it.verificationStatus != VerificationStatus.NOT_FOUND
            } ?: return@withContext null
            val updateResponse = addOrUpdateProductFromGk(priceCheckResponse)
            // The item has already been sent to the API here, so a missing department leaves the
            // server updated but writes no local row.
            val departmentId = updateResponse.department ?: return@withContext null
            val itemWrapper = ResponseToQualityHourItemWithItemStackMapper(
                itemResponse = updateResponse,
                priceCheckResponse = priceCheckResponse,
                departmentId = departmentId
            )
            val itemWithStacks = qualityHourDao.findItemWithStacksById(id = itemWrapper.item.id)
            // An existing row keeps its stored isLocallyAdded flag. The value returned is the row
            // as read after this update.
            if (itemWithStacks != null) {
                val entity: QualityHourItemEntity = itemWrapper.item.copy(
                    isLocallyAdded = itemWithStacks.item.isLocallyAdded
                )
                qualityHourDao.updateItemWithStacks(
                    itemEntity = entity,
                    stackEntities = itemWrapper.stacks
                )
                return@withContext qualityHourDao.getItemWithStacksById(id = itemWrapper.item.id)
            }
            // New rows are marked as locally added, which lets saveItemStacksSuspend delete the
            // whole item once the server returns no stacks for it.
            val entity = itemWrapper.item.copy(
                isLocallyAdded = true
            )
            qualityHourDao.insertItemWithStacks(
                itemEntity = entity,
                stackEntities = itemWrapper.stacks
            )
            qualityHourDao.getItemWithStacksById(id = itemWrapper.item.id)
        }

    suspend fun deleteAllStacks(productId: String) {
        withContext(Dispatchers.IO) {
            // Every stored stack becomes a request with quantity 0 and isRemoved true, keeping its
            // id, status and expiry date formatted as YYYY_MM_DD.
            val itemStacks = qualityHourDao.getItemStacksByItemId(itemId = productId)
            val itemStackRequests = itemStacks.map {
                ItemStackRequest(
                    id = it.id,
                    dateExpire = it.dateExpire.format(DateTimePattern.YYYY_MM_DD),
                    quantity = 0f,
                    statusTask = it.statusTask,
                    isRemoved = true
                )
            }
            // Local rows change only through saveItemStacksSuspend, which stores whatever stacks
            // the server sends back.
            saveItemStacksSuspend(
                productId = productId,
                itemStackRequests = itemStackRequests
            )
        }
    }

    suspend fun saveItemStacksSuspend(
        productId: String,
        itemStackRequests: List<ItemStackRequest>
    ) {
        withContext(Dispatchers.IO) {
            val response = api.saveItemStacks(
                itemId = productId,
                itemStacks = itemStackRequests
            )
            val itemStackEntities = ResponseToQualityHourItemStacksEntityMapper(
                responses = response.itemStacks
            )
            // all() is true on an empty list, so a reply with zero stacks marks the item as
            // checked.
            val isItemChecked = itemStackEntities.all { it.isChecked }
            // When the item is not stored locally, the server call has still been made but nothing
            // is written.
            val itemWithStacks = qualityHourDao.findItemWithStacksById(id = productId)
                ?: return@withContext
            // A locally added item left without stacks is removed entirely
            if (itemWithStacks.item.isLocallyAdded && itemStackEntities.isEmpty()) {
                deleteProduct(productId)
            } else {
                val newItemEntity = itemWithStacks.item.copy(isChecked = isItemChecked)
                // The stacks passed here are the ones built from the server reply, not the
                // requests that were sent.
                qualityHourDao.updateItemWithStacks(
                    itemEntity = newItemEntity,
                    stackEntities = itemStackEntities
                )
            }
        }
    }

    /**
     * oldPrice comes from the barcode price and is null when the price check has no barcode; the
     * selling price goes into price.
     */
    private suspend fun addOrUpdateProductFromGk(
        priceCheckResponse: PriceCheckResponse
    ): QualityHourItemResponse = api.addOrUpdateItem(
        request = UpdateItemRequest(
            plu = priceCheckResponse.article,
            title = priceCheckResponse.fullName,
            category = priceCheckResponse.merchandiseGroupId,
            oldPrice = priceCheckResponse.barcode?.price,
            price = priceCheckResponse.sellingPrice,
            unit = priceCheckResponse.unitOfMeasureCode
        )
    )

    suspend fun addToLocalInventorySuspend(
        itemsRequest: List<AddItemRequest>
    ): List<ItemResponse> =
        withContext(Dispatchers.IO) {
            inventoryLocalApi.addItemsInBasketSuspend(request = itemsRequest)
        }

    /**
     * Removes only the local row; the quality-hour API is not called.
     */
    suspend fun deleteProduct(productId: String) {
        withContext(Dispatchers.IO) {
            qualityHourDao.deleteItemById(itemId = productId)
        }
    }
}
