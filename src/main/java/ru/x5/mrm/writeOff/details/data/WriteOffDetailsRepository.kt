/*
 * Backs the write-off item details screen. It exposes database flows for categories, a single item
 * with its stacks, reasons and defects, and it runs write-through operations that call the basket
 * or GK network API and then mirror the result into the local DAOs. Every suspend method runs on
 * Dispatchers.IO. Network calls come before local writes, so if a call throws, the database writes
 * after it are skipped.
 */
package ru.x5.mrm.writeOff.details.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.WriteOffDefectDao
import ru.x5.mrm.database.dao.WriteOffItemDao
import ru.x5.mrm.database.dao.WriteOffReasonDao
import ru.x5.mrm.database.entities.WriteOffDefectEntity
import ru.x5.mrm.database.entities.WriteOffReasonEntity
import ru.x5.mrm.domain.basket.BasketApi
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.domain.basket.BasketType
import ru.x5.mrm.domain.basket.ItemInBasketRequest
import ru.x5.mrm.domain.basket.ItemStackRequest
import ru.x5.mrm.domain.basket.UpdateItemRequest
import ru.x5.mrm.domain.product.model.DeleteItemStackRequest
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.writeOff.data.ResponseItemToEntityMapper
import ru.x5.mrm.writeOff.details.domain.ProductData

class WriteOffDetailsRepository(
    private val api: BasketApi,
    private val dao: WriteOffItemDao,
    private val reasonDao: WriteOffReasonDao,
    private val defectDao: WriteOffDefectDao,
    private val categoryDao: CategoryDao,
    private val gkApi: GkApi,
) {
    fun subscribeOnCategories() = categoryDao.subscribeOnCategoriesFlow()

    /**
     * filterNotNull drops emissions while no row exists for this plu, so collectors only receive
     * an item once it is stored.
     */
    fun subscribeOnItemWithStacks(plu: String) =
        dao.subscribeOnItemWithStacksByPlu(plu).filterNotNull()

    fun subscribeOnReasons() = reasonDao.subscribeOnReasons()

    fun subscribeOnDefects() = defectDao.subscribeOnDefects()

    suspend fun getReasons() = withContext(Dispatchers.IO){
        gkApi.getWriteOffReasons()
    }

    /**
     * Replaces the whole reason table by clearing it and then inserting, so reasons absent from
     * the list disappear. An empty list leaves the table empty.
     */
    suspend fun saveReasons(reasons: List<WriteOffReasonEntity>): Unit = withContext(Dispatchers.IO){
        with(reasonDao) {
            nukeWriteOffReasonTable()
            insertItems(reasons)
        }
    }

    suspend fun updateItem(data: ProductData): Unit = withContext(Dispatchers.IO) {
        val itemRequest = data.run {
            // An item without a serverId cannot be updated, and this throws before any request is
            // built or sent.
            val itemId = serverId ?: throw NullPointerException("serverId is null")
            // Null stacks send null itemStacks. New stacks send a null id, a missing quantity is
            // sent as 0, and a stack without an expiration date throws before the network call.
            val itemStackRequests = stacks?.map { s ->
                ItemStackRequest(
                    id = if (s.isNew) null else s.id,
                    item = itemId,
                    quantity = s.quantity ?: 0f,
                    dateExpire = s.expirationDate?.format(DateTimePattern.YYYY_MM_DD)
                        ?: throw NullPointerException("dateExpire is null")
                )
            }
            // The request carries only this one item. A null status falls back to WORKED_OUT.
            listOf(
                UpdateItemRequest(
                    id = itemId,
                    plu = article,
                    itemInBasket = ItemInBasketRequest(
                        status = status?.id ?: BasketItemStatus.WORKED_OUT.id,
                        reasonCode = chosenReasonId,
                        defect = defect,
                    ),
                    itemStacks = itemStackRequests
                )
            )
        }

        val response = api.updateItems(
            basketType = BasketType.WRITE_OFF.type,
            items = itemRequest
        )

        // The stored item's stock is passed to the mapper. It is null when no local row exists for
        // the article.
        val savedItem = dao.getItemByPlu(data.article)
        val items = ResponseItemToEntityMapper(response, savedItem?.stock)
        // Items already sent to GK are removed locally instead of being saved again
        val newItems = items.mapNotNullTo(ArrayList()) { item ->
            if (item.item.status == BasketItemStatus.SENT_TO_GK.id) {
                dao.nukeWriteOffItemWithStacks(item.item.id)
                null
            } else {
                item
            }
        }
        with(dao) {
            // Stacks of every returned item, including those already sent to GK, are cleared first
            // so that stale stacks cannot survive the reinsert of newItems.
            nukeWriteOffItemStacksByItemIds(items.map { it.item.id })
            insertItemsWithStacksSuspend(newItems)
        }
    }

    suspend fun deleteAllItemStacks(itemId: String, itemStackIds: List<String>): Unit = withContext(Dispatchers.IO) {
        val basket = BasketType.WRITE_OFF.type
        api.deleteItemStacks(
            itemId = itemId,
            basketType = basket,
            list = itemStackIds.map {
                DeleteItemStackRequest(it)
            }
        )
        // Local stacks are removed only after the server delete call returns.
        dao.nukeWriteOffItemStacksByStackIds(itemStackIds)
    }

    suspend fun loadDefects(reasonCode: String): Unit = withContext(Dispatchers.IO) {
        val response = gkApi.getWriteOffDefects(reasonCode = reasonCode)
        with(defectDao) {
            // Only this reason's defects are replaced. Defects cached for other reason codes are
            // kept.
            nukeWriteOffDefectsByReasonId(reasonCode)
            insertItems(response.map { d ->
                WriteOffDefectEntity(description = d.name, reasonId = reasonCode)
            })
        }
    }
}
