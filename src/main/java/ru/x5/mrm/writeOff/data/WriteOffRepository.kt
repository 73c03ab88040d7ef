/*
 * Keeps the local write-off basket in step with the server basket and the price-check service.
 * loadPage fetches one server page, adds price-check data, stores it locally and records in
 * isNextPageExist whether another page exists; subscribeOnWriteOff then delivers every local
 * change paired with that flag. Adding, deleting and finalizing items call the server first and
 * change local rows only afterwards, so a throwing network call leaves local storage as it was.
 * writeOff sends a document to the authorized service and then marks each sent position locally.
 */
package ru.x5.mrm.writeOff.data

import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.WriteOffItemDao
import ru.x5.mrm.database.dao.WriteOffReasonDao
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity
import ru.x5.mrm.database.entities.WriteOffReasonEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks
import ru.x5.mrm.domain.basket.BasketApi
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.domain.basket.BasketType
import ru.x5.mrm.domain.basket.ItemInBasketRequest
import ru.x5.mrm.domain.basket.ItemStackRequest
import ru.x5.mrm.domain.basket.UpdateItemRequest
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.gk.model.writeOff.WriteOffPositionRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffRequestBody
import ru.x5.mrm.writeOff.details.domain.GkProduct
import ru.x5.mrm.writeOff.details.domain.GkProductMapper
import ru.x5.mrm.writeOff.details.domain.ResponseToReasonEntityMapper
import ru.x5.mrm.writeOff.domain.ProductItem

/**
 * Every suspend function except getWriteOffReasons moves its work onto Dispatchers.IO itself.
 */
class WriteOffRepository(
    private val api: BasketApi,
    private val gkApi: GkApi,
    private val gkAuthApi: GkAuthApi,
    private val dao: WriteOffItemDao,
    private val profileDao: ProfileDao,
    private val reasonDao: WriteOffReasonDao
) {

    /**
     * Shared with WriteOffPairCollector: loadPage writes it after each server page, and the
     * collector reads it whenever the local item flow emits. The flag therefore follows the most
     * recently loaded page, not the emitted list. It is atomic so that the write made on an IO
     * thread is visible to the collector on another thread.
     */
    internal val isNextPageExist = AtomicBoolean(false)

    /**
     * Emits on every local change. The Boolean is the next-page flag at emission time and is not
     * tied to the page that produced the rows.
     */
    fun subscribeOnWriteOff() : Flow<Pair<List<WriteOffItemWithStacks>, Boolean>> {
        return WriteOffPairFlow(dao.subscribeOnItemsWithStacks(), this)
    }

    /**
     * Emits the locally stored reasons, which getWriteOffReasons fills.
     */
    fun subscribeOnReasons() : Flow<List<WriteOffReasonEntity>> {
        return reasonDao.subscribeOnReasons()
    }


    suspend fun loadPage(
        page: Int,
        itemsPerPage: Int,
        ordering: String?,
        categories: List<String>?,
        statuses: List<Int>?,
        reasonId: String?
    ): WriteOffPageResult {
        // Page numbering starts at 1, because page 1 is treated as a full reload of local storage.
        return withContext(Dispatchers.IO) {
            val items = api.getPagedBasket(BasketType.WRITE_OFF.type,
                statuses,
                categories,
                ordering,
                page,
                itemsPerPage,
                reasonId
            )
            // A null nextPage means this is the last page; for example, nextPage = 3 sets the flag
            // to true and null sets it to false.
            isNextPageExist.set(items.nextPage != null)

            // Skips the price-check request for an empty page; otherwise all PLUs of the page are
            // checked in one call.
            val gkProductResponse : List<PriceCheckResponse> =
                if (items.items.isEmpty()) emptyList() else gkApi.getPriceCheckSuspend(items.items.map { it.plu })

            val localItems = ResponseBasketToEntityMapper.invoke(items, gkProductResponse)

            // Clearing happens only after both network calls have succeeded, so a failed refresh
            // of page 1 keeps the old rows. Later pages are appended to what is already stored.
            if (page == 1) {
                dao.nukeWholeWriteOff()
            }
            dao.insertItemsWithStacksSuspend(localItems)
            // Returns the server's total count and its completed count, using 0 when the server
            // omits the completed count.
            WriteOffPageResult(items.count, items.completed ?: 0)
        }
    }

    suspend fun deleteItem(serverId: String) {
        return withContext(Dispatchers.IO) {
            // If this server call throws, the local item and its stacks are not deleted.
            api.removeItemFromBasket(serverId, BasketType.WRITE_OFF.type)
            dao.nukeWriteOffItemWithStacks(serverId)
        }
    }

    suspend fun getItemFromGk(itemBarcode: String): GkProduct {
        return withContext(Dispatchers.IO) {
            // Takes the first result whose status is not NOT_FOUND. An empty response, or one
            // holding only NOT_FOUND results, yields GkProduct(null).
            gkApi.getPriceCheckSuspend(listOf(itemBarcode))
                .firstOrNull { it.verificationStatus != VerificationStatus.NOT_FOUND }
                ?.let { GkProductMapper(it) } ?: GkProduct(null)
        }
    }

    suspend fun addItemToBasket(product: GkProduct, id: String, plu: String, reasonCode: String?) {
        return withContext(Dispatchers.IO) {
            // Creates the item on the server with REQUIRED status and the given reason but no
            // stacks. The response is then mapped to local entities using the product's stock.
            val itemsInBasket = api.createItems(
                BasketType.WRITE_OFF.type,
                listOf(UpdateItemRequest(
                    id,
                    plu,
                    itemInBasket = ItemInBasketRequest(
                        BasketItemStatus.REQUIRED.id,
                        reasonCode,
                        null,
                        null
                    ),
                    itemStacks = null
                ))
            )
            val itemsWithStacks = ResponseItemToEntityMapper(itemsInBasket, product.stock)

            // Only KG products with a known net weight get a generated stack; every other case
            // keeps the mapped stacks. In all branches, shelf life and reason are copied in from
            // the call, and an existing defect is dropped when reasonCode is null.
            val entities = when(ProductUnit.of(product.unitOfMeasureCode)) {
                ProductUnit.KG -> {
                    if (product.netWeight != null) {
                        // Weighted goods get a single stack holding the product's net weight
                        itemsWithStacks.map { itemWithStacks ->
                            WriteOffItemWithStacks(
                                itemWithStacks.item.copy(
                                    shelfLifeInDays = product.shelfLifeInDays,
                                    reasonCode = reasonCode,
                                    defect = itemWithStacks.item.defect?.takeIf { reasonCode != null }
                                ),
                                listOf(
                                    createWriteOffStack(itemWithStacks.item, product)
                                )
                            )
                        }
                    }
                    else {
                        // Weighted product without a net weight: the mapped stacks are kept
                        // unchanged.
                        itemsWithStacks.map {  itemWithStacks ->
                            itemWithStacks.copy(
                                item = itemWithStacks.item.copy(
                                    shelfLifeInDays = product.shelfLifeInDays,
                                    reasonCode = reasonCode,
                                    defect = itemWithStacks.item.defect?.takeIf { reasonCode != null }
                                )
                            )
                        }
                    }
                }
                else -> itemsWithStacks.map { itemWithStacks ->
                    itemWithStacks.copy(
                        item = itemWithStacks.item.copy(
                            shelfLifeInDays = product.shelfLifeInDays,
                            reasonCode = reasonCode,
                            defect = itemWithStacks.item.defect?.takeIf { reasonCode != null }
                        )
                    )
                }
            }
            // Runs only after the server creation call has returned.
            dao.insertItemsWithStacksSuspend(entities)
        }
    }

    suspend fun finalizeItemsStatus(items: List<ProductItem>) {
        return withContext(Dispatchers.IO) {
            // Sends every item's status, reason, defect and stacks in one update. Stacks marked
            // new are sent with a null id, and a missing quantity is sent as 0. A stack without an
            // expiration date throws NullPointerException while the request is built, so nothing
            // is sent and no local rows are removed.
            api.updateCompletable(
                BasketType.WRITE_OFF.type, items.map { item ->
                    UpdateItemRequest(
                        id = item.id,
                        plu = item.plu,
                        itemInBasket = ItemInBasketRequest(
                            status = item.status.id,
                            reasonCode = item.reasonCode,
                            defect = item.defect
                        ),
                        itemStacks = item.stacks?.map { stack ->
                            ItemStackRequest(
                                id = stack.id.takeIf { !stack.isNew },
                                item = item.id,
                                quantity = stack.quantity ?: 0f,
                                dateExpire = stack.expirationDate?.format(DateTimePattern.YYYY_MM_DD) ?: throw NullPointerException("dateExpire is null")
                            )
                        }
                    )
                }
            )
            // After the update returns, the finalized items and their stacks are removed from
            // local storage by id.
            dao.nukeWriteOffItemsWithStacks(items.map { it.id })
        }
    }

    suspend fun writeOff(reasonCode: String, gkProductsWithDefect : List<GkProductWithDefect>){
        withContext(Dispatchers.IO) {
            // The document name is built from the local profile's username; for example, username
            // u gives "MRM - u".
            val accountName = profileDao.getUsername()
            val request = WriteOffRequestBody(
                reasonCode = reasonCode,
                name = "MRM - $accountName",
                positions = gkProductsWithDefect.map {
                    // Each position carries the PLU as article, its quantity, and the defect taken
                    // from its reason field.
                    WriteOffPositionRequest(
                        article = it.plu,
                        quantity = it.quantity,
                        defect = it.reason
                    )
                }
            )
            gkAuthApi.createWriteOffDocument(request)
            // Statuses are set to SENT_TO_GK per PLU only after the document call has returned. A
            // PLU that appears twice just receives the same status again.
            gkProductsWithDefect.forEach {
                dao.setStatus(it.plu, BasketItemStatus.SENT_TO_GK.id)
            }
        }
    }

    suspend fun getWriteOffReasons() {
        // Fetches the reason list from the price-check API, maps it and inserts it locally, which
        // feeds subscribeOnReasons.
        ResponseToReasonEntityMapper(gkApi.getWriteOffReasons())
            .also { reasons -> reasonDao.insertItems(reasons) }
    }

    /**
     * Builds the single stack for weighted goods: a random id, the item's PLU and id, the current
     * time as expiry, and the net weight as quantity, with 0 used when the weight is absent.
     */
    private fun createWriteOffStack(writeOffItemEntity: WriteOffItemEntity, product: GkProduct) = WriteOffItemStackEntity(
        id = UUID.randomUUID().toString(),
        plu = writeOffItemEntity.plu,
        productId = writeOffItemEntity.id,
        dateExpire = LocalDateTime.now(),
        quantity = product.netWeight ?: 0f
    )

}
