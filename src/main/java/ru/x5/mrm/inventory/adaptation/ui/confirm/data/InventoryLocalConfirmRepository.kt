/*
 * Bridges the local inventory database and two remote APIs. Categories and products in the READY
 * state are exposed as database flows. sendToGk groups the given products by category id and
 * awaits one creation response per category. updateItems posts item updates, maps the reply to
 * entities and writes back only the entities that were asked for.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm.data

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.InventoryLocalDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.wrapper.InventoryLocalItemWithCategory
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.localInventory.LocalInventoryPosition
import ru.x5.mrm.gk.model.localInventory.LocalInventoryRequest
import ru.x5.mrm.gk.model.localInventory.LocalInventoryResponse
import ru.x5.mrm.inventory.adaptation.data.ResponsesToInventoryLocalEntitiesMapper
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.inventory.adaptation.data.api.UpdateItemRequest
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProduct
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProductState

class InventoryLocalConfirmRepository(
    private val gkAuthApi: GkAuthApi,
    private val inventoryLocalApi: InventoryLocalApi,
    private val inventoryLocalDao: InventoryLocalDao,
    private val profileDao: ProfileDao,
    private val categoryDao: CategoryDao
) {
    fun subscribeOnCategories(): Flow<List<CategoryEntity>> = categoryDao.subscribeOnCategoriesFlow()

    /**
     * Emits again whenever the stored items in the READY state change, each paired with its
     * category.
     */
    fun subscribeOnReadyProducts(): Flow<List<InventoryLocalItemWithCategory>> =
        inventoryLocalDao.subscribeOnStateItems(InventoryLocalProductState.READY.id)

    // Sends one local inventory request per distinct category, in parallel.
    suspend fun sendToGk(products: List<InventoryLocalProduct>): List<LocalInventoryResponse> = withContext(Dispatchers.IO) {
        val requestList = products
            .map { it.category.id }
            .distinct()
            .map { category ->
                val now = LocalDateTime.now()
                async {
                    val date = now.format(DateTimePattern.DD_MM_YYYY)
                    gkAuthApi.createLocalInventorySuspend(
                        LocalInventoryRequest(
                            name = "MRM - ${profileDao.getUsername()}",
                            date = date,
                            dateTime = now.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                            positions = products.filter { it.category.id == category }.map {
                                // A product with a null currentStock throws here, and awaitAll
                                // rethrows it, so the whole call fails.
                                LocalInventoryPosition(
                                    article = it.plu.toInt(),
                                    quantity = it.currentStock!!,
                                    withDependentArticles = true
                                )
                            }
                        )
                    )
                }
            }
        // Results follow the order in which categories first appear, e.g. categories A, B, A give
        // two responses, A then B.
        requestList.awaitAll()
    }

    suspend fun updateItems(items: List<UpdateItemRequest>): Unit = withContext(Dispatchers.IO) {
        val itemsForUpdateIds = items.map { it.itemId }
        val response = inventoryLocalApi.updateItems(items)
        val entities = ResponsesToInventoryLocalEntitiesMapper(response, emptyList())
        // Only ids from the request are kept, so other entities in the mapped response are not
        // written locally.
        val updatedEntities = entities.filter { itemsForUpdateIds.contains(it.id) }
        inventoryLocalDao.insertItems(updatedEntities)
    }
}
