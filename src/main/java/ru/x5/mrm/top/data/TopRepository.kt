/*
 * Keeps locally stored top-shelf check tasks in step with the task server and the GK price
 * service, and creates and releases GK local inventories. Task data comes from the server, is
 * mapped to entities and is merged with stored items before it is written through the DAOs, so the
 * stock and price fields already held for an item are kept. Price-check responses flow the other
 * way: they overwrite stock, prices, promotion and group on stored items, matched by article and
 * PLU. Shelf-item changes are sent with an actual stock value, and the server's reply is saved in
 * the same way as a loaded task.
 */
package ru.x5.mrm.top.data

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.dao.TopDao
import ru.x5.mrm.database.entities.TopItemEntity
import ru.x5.mrm.database.entities.wrapper.TopTaskWithItems
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.helper.PromotionHelper
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.gk.model.localInventory.LocalInventoryPosition
import ru.x5.mrm.gk.model.localInventory.LocalInventoryRequest
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.promotion.PromoResponse
import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.top.data.api.ChangeCheckShelfItemRequest
import ru.x5.mrm.top.data.api.ChangeItemRequest
import ru.x5.mrm.top.data.api.ChangeStateRequestBody
import ru.x5.mrm.top.data.api.TopApi

class TopRepository(
    private val gkApi: GkApi,
    private val topApi: TopApi,
    private val topDao: TopDao,
    private val taskDao: TaskDao,
    private val gkAuthApi: GkAuthApi,
    private val profileDao: ProfileDao,
    private val promoProvider: PromoProvider,
    private val inventoryLocalApi: InventoryLocalApi
) {

    /**
     * Stored items are read before the write, so any item the server returns that is already
     * stored keeps its local stock and price fields instead of the server's values.
     */
    suspend fun loadTask(taskId: String) = withContext(Dispatchers.IO) {
        val response = topApi.getTask(taskId)
        val task = ResponseToTopEntityMapper(response)
        val items = ItemResponseToItemEntityMapper(task.id, response.items)
        val updatedItems = partiallyUpdateItems(items, topDao.itemsByTaskId(taskId))
        topDao.addOrUpdateTask(task, updatedItems)
    }

    suspend fun addToLocalInventory(itemsRequest: AddItemRequest) {
        inventoryLocalApi.addItemsInBasketSuspend(listOf(itemsRequest))
    }

    suspend fun releaseLocalInventory(inventoryId: Long) {
        gkAuthApi.releaseLocalInventorySuspend(inventoryId)
    }

    /**
     * filterNotNull drops null emissions, so collectors only ever see a task row that exists.
     */
    fun subscribeOnTopTask(taskId: String): Flow<TopTaskWithItems> =
        topDao.subscribeOnTaskById(taskId).filterNotNull()

    /**
     * Only the scanned barcode is checked, but every stored item of the task is rewritten; items
     * with no matching article keep their values. The presence flag is not recomputed here because
     * withAbsentInGK stays false.
     */
    suspend fun getProductFromGk(taskId: String, scannedBarCode: String): List<PriceCheckResponse> {
        return withContext(Dispatchers.IO) {
            val priceCheckResponse = gkApi.getPriceCheckSuspend(listOf(scannedBarCode))
            val topItems = topDao.itemsByTaskId(taskId)
            topDao.insertItems(getItemsForUpdate(priceCheckResponse, topItems))
            priceCheckResponse
        }
    }

    suspend fun updateProductsFromGk(taskId: String) {
        withContext(Dispatchers.IO) {
            // One price check covers all PLUs of the task, so every item can get its presence flag
            // recomputed in a single pass.
            val topItems = topDao.getItemsByTaskId(taskId)
            val priceCheckResponse = gkApi.getPriceCheckSuspend(topItems.map { it.plu })
            val updatedItems = getItemsForUpdate(
                priceCheckResponse = priceCheckResponse,
                topItemEntityList = topItems,
                withAbsentInGK = true
            )
            // Called before the insert while topItems still holds the old flags; the comparison
            // needs them to find which flags changed.
            updateItemsPresenceInGk(topItems, updatedItems, taskId)
            topDao.insertItems(updatedItems)
        }
    }

    // Sends only the items whose "absent in GK" flag changed compared to the stored ones
    private suspend fun updateItemsPresenceInGk(
        topItems: List<TopItemEntity>,
        updatedItems: List<TopItemEntity>,
        taskId: String
    ) {
        // An updated item counts as changed when no stored item has both its id and its flag.
        // Since updatedItems are copies of topItems, this means only the items whose flag flipped.
        val diffItems = updatedItems.filterNot {
            topItems.any { topItem ->
                topItem.id == it.id
                        && topItem.isAbsentInGk == it.isAbsentInGk
            }
        }
        if (diffItems.isNotEmpty()) {
            // One server call per changed item, made in order; if one call throws, the later items
            // are not sent and the local insert in the caller does not run.
            diffItems.forEach {
                topApi.changeItem(
                    taskId = taskId,
                    changeItemRequest = ChangeItemRequest(
                        id = it.id,
                        absentInGk = it.isAbsentInGk
                    )
                )
            }
        }
    }

    /**
     * plu.toInt() throws NumberFormatException for a PLU that is not a plain integer, before any
     * request is made. The returned id is the value that releaseLocalInventory takes.
     */
    suspend fun sendToGK(plu: String): Long {
        val current = LocalDateTime.now()
        val shortDate = current.format(DateTimePattern.DD_MM_YYYY)
        val username = profileDao.getUsername()
        // The inventory name is built from the stored username, and the date fields are two
        // formats of the same moment.
        val name = "MRM - $username"
        val date = current.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS)

        val request = LocalInventoryRequest(
            name = name,
            date = shortDate,
            dateTime = date,
            positions = arrayListOf(
                LocalInventoryPosition(
                    article = plu.toInt(),
                    quantity = 0f,
                    withDependentArticles = true
                )
            )
        )

        val response = gkAuthApi.createLocalInventorySuspend(request)
        return response.id
    }

    private fun getItemsForUpdate(
        priceCheckResponse: List<PriceCheckResponse>,
        topItemEntityList: List<TopItemEntity>,
        withAbsentInGK: Boolean = false
    ): List<TopItemEntity> {
        // The result has one entry per stored item, in the stored order; price-check entries that
        // match no stored item are ignored.
        return topItemEntityList.map { topItem ->
            val priceCheck =
                priceCheckResponse.firstOrNull { it.article == topItem.plu }
            // With the flag on, an item is absent when no response matches or its selling price is
            // missing or not above zero; e.g. sellingPrice null gives 0f <= 0, so it is absent.
            // Without the flag, the stored value is kept.
            val isAbsentInGk = if (withAbsentInGK)
                priceCheck == null || (priceCheck.sellingPrice ?: 0f) <= 0
            else topItem.isAbsentInGk

            val promoResponse = priceCheck?.promo
            // Every field falls back to the stored value when the response or that field is null,
            // so a partial response never clears data.
            topItem.copy(
                stock = priceCheck?.stock ?: topItem.stock,
                unit = priceCheck?.unitOfMeasureCode ?: topItem.unit,
                price = priceCheck?.sellingPrice ?: topItem.price,
                oldPrice = priceCheck?.barcode?.price ?: topItem.oldPrice,
                childCardPrice = priceCheck?.childCardPrice ?: topItem.childCardPrice,
                promotion = getPromotionString(promoResponse) ?: topItem.promotion,
                merchGroupId = priceCheck?.merchandiseGroupId
                    ?: topItem.merchGroupId,
                isAbsentInGk = isAbsentInGk
            )
        }
    }

    /**
     * Both branches send actualStock and save the reply; they differ in where that stock comes
     * from. With isUpdateFromGk it is the fresh GK stock for the PLU, which is also written
     * locally first; otherwise it is the stored stock of the item whose id matches the request, or
     * null if none matches.
     */
    suspend fun changeItem(
        taskId: String,
        plu: String,
        changeItemRequest: ChangeCheckShelfItemRequest,
        isUpdateFromGk: Boolean
    ) {
        withContext(Dispatchers.IO) {
            if (isUpdateFromGk) {
                val priceCheckResponse = gkApi.getPriceCheckSuspend(listOf(plu))
                val topItems = topDao.itemsByTaskId(taskId)

                topDao.insertItems(getItemsForUpdate(priceCheckResponse, topItems))
                // The stock is null when GK returns no entry for this PLU, and null is then sent
                // as the actual stock.
                val quantity = priceCheckResponse.firstOrNull {
                    it.article == plu
                }?.stock
                topApi.changeCheckShelfItem(
                    taskId, changeItemRequest.copy(actualStock = quantity)
                ).let {
                    val topTask = ResponseToTopEntityMapper(it)
                    val topItemList = ItemResponseToItemEntityMapper(topTask.id, it.items)
                    // Items are read again after the insert above, so the just-refreshed GK values
                    // win over the server's copy.
                    val itemList = partiallyUpdateItems(
                        items = topItemList,
                        existingItems = topDao.itemsByTaskId(taskId)
                    )
                    topDao.addOrUpdateTask(topTask, itemList)
                }
            } else {
                val topItemList = topDao.getItemsByTaskId(taskId)
                val topItem = topItemList.firstOrNull {
                    it.id == changeItemRequest.id
                }

                topApi.changeCheckShelfItem(
                    taskId, changeItemRequest.copy(actualStock = topItem?.stock)
                ).let {
                    val topTask = ResponseToTopEntityMapper(it)
                    val topItemList = ItemResponseToItemEntityMapper(topTask.id, it.items)
                    val itemList = partiallyUpdateItems(
                        items = topItemList,
                        existingItems = topDao.itemsByTaskId(taskId)
                    )
                    topDao.addOrUpdateTask(topTask, itemList)
                }
            }
        }
    }

    suspend fun changeTaskState(taskId: String, newState: StateType, isForce: Boolean? = null) {
        val body = ChangeStateRequestBody(
            state = newState.name.toDefaultLowerCase(),
            isForce = isForce
        )
        // The state saved locally is the one the server returns, not newState, and it is written
        // to both the top-task table and the general task table.
        topApi.changeTaskState(taskId, body).let {
            val state = it.state
            topDao.updateTaskState(taskId, state)
            taskDao.updateStateSuspend(taskId, state)
        }
    }

    private fun getPromotionString(promoResponse: PromoResponse?): String? {
        // A null type means no recognised promotion. Returning null lets getItemsForUpdate keep
        // the stored promotion text.
        val promotionType = PromotionHelper().getType(promoResponse) ?: return null
        return when (promotionType) {
            is PromotionType.PROMO -> promoProvider.getPromo()
            is PromotionType.CARD -> promoProvider.getCardPrice()
            is PromotionType.BfPs -> promoProvider.getProgressiveDiscount()
            is PromotionType.MplusN -> promoProvider.getMplusN(
                promotionType.m.toString(), promotionType.n.toString()
            )
            is PromotionType.IR -> promoProvider.getQuantityDiscount(
                promotionType.discountPercent.toString()
            )
        }
    }

    // Keeps the locally known price data of items that already exist in the database
    private fun partiallyUpdateItems(
        items: List<TopItemEntity>,
        existingItems: List<TopItemEntity>
    ) = items.map { item ->
        existingItems.firstOrNull { it.id == item.id }?.let { updateItem ->
            item.copy(
                stock = updateItem.stock,
                unit = updateItem.unit,
                price = updateItem.price,
                oldPrice = updateItem.oldPrice,
                childCardPrice = updateItem.childCardPrice,
                promotion = updateItem.promotion,
                merchGroupId = updateItem.merchGroupId
            )
        } ?: item
    }
}
