/*
 * Declares the repository contract for the confirm step: writing item updates, observing items
 * with their categories as a Flow through subscribeOnReadyProducts, and sending products to Gk.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalItemWithCategory
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.UpdateItem

@Deprecated("")
interface InventoryLocalConfirmRepository {

    suspend fun updateItems(items: List<UpdateItem>)

    fun subscribeOnReadyProducts(): Flow<List<InventoryLocalItemWithCategory>>

    suspend fun sendToGk(products: List<InventoryLocalProduct>)
}
