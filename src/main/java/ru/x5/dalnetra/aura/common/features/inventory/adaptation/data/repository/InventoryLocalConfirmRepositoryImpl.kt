/*
 * Sends locally counted inventory products to a remote API and stores the server's updated items
 * in the local database. A DAO stream gives products in the READY state. sendToGk groups products
 * by category and posts the groups concurrently. updateItems sends the changes, maps the reply
 * into entities and saves only those whose ids were requested. Both suspend methods run on the IO
 * dispatcher, and the class holds no mutable state of its own.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.repository

import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.database.dao.InventoryLocalDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryPosition
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper.ResponsesToInventoryLocalEntitiesMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper.UpdateItemToRequestMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProductState
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.UpdateItem
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalConfirmRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal class InventoryLocalConfirmRepositoryImpl(
    private val inventoryLocalApi: InventoryLocalApi,
    private val inventoryLocalDao: InventoryLocalDao,
    private val profileDao: ProfileDao,
) : InventoryLocalConfirmRepository {
    /**
     * Emits products whose stored state matches the READY id; the stream type is whatever the DAO
     * returns.
     */
    override fun subscribeOnReadyProducts() =
        inventoryLocalDao.subscribeOnStateItems(InventoryLocalProductState.READY.id)

    // One request per distinct category, sent in parallel
    override suspend fun sendToGk(products: List<InventoryLocalProduct>) =
        withContext(Dispatchers.IO) {
            // distinct keeps first-seen order, so categories A, B, A in the input produce two
            // requests: A with two positions, then B with one.
            products
                .map { it.category.id }
                .distinct()
                .map { categoryId ->
                    val nowDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

                    // Each product needs a non-null currentStock. If any request fails, awaitAll
                    // rethrows and the failure cancels the sibling requests inside withContext.
                    async {
                        inventoryLocalApi.createLocalInventory(
                            LocalInventoryRequest(
                                name = "MRM - ${profileDao.getUsername()}",
                                date = LocalDateTimeFormat.dd_MM_yyyy.format(nowDate.date),
                                dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(nowDate),
                                positions = products
                                    .filter { it.category.id == categoryId }
                                    .map { product ->
                                        LocalInventoryPosition(
                                            article = product.plu.toInt(),
                                            quantity = product.currentStock!!,
                                            withDependentArticles = true,
                                        )
                                    },
                            )
                        )
                    }
                }
                .awaitAll()

            // Returning Unit discards the list of API responses collected by awaitAll.
            Unit
        }

    override suspend fun updateItems(items: List<UpdateItem>) {
        withContext(Dispatchers.IO) {
            // Only ids sent in this call are kept from the response, so unrelated items returned
            // by the server are never written locally.
            val itemsForUpdateIds = items.map { it.itemId }

            ResponsesToInventoryLocalEntitiesMapper(
                inventoryLocalApi.updateItems(UpdateItemToRequestMapper(items)),
                emptyList(),
            )
                .filter { itemsForUpdateIds.contains(it.id) }
                .let { inventoryLocalDao.insertItems(it) }
        }
    }
}
