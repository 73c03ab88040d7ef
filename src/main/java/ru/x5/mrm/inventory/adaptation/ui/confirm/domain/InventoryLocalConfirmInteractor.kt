/*
 * Connects the confirm screen to its repository by turning repository flows of categories and
 * ready products into domain models, and by forwarding product updates and submissions. Categories
 * are copied field by field, products go through ProductMapper, and updates become item requests
 * before reaching the repository.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.gk.model.localInventory.LocalInventoryResponse
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProduct
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalProductsToUpdateItemRequestsMapper
import ru.x5.mrm.inventory.adaptation.domain.ProductMapper
import ru.x5.mrm.inventory.adaptation.domain.model.Category
import ru.x5.mrm.inventory.adaptation.ui.confirm.data.InventoryLocalConfirmRepository

class InventoryLocalConfirmInteractor(
    private val repository: InventoryLocalConfirmRepository,
) {
    fun subscribeOnCategories(): Flow<List<Category>> {
        // Each emission from the repository is mapped again, so subscribers see a fresh list
        // whenever the source changes.
        return repository.subscribeOnCategories().map { dbCategories ->
            dbCategories.map { dbCategory ->
                Category(
                    id = dbCategory.id,
                    name = dbCategory.name,
                    code = dbCategory.code,
                )
            }
        }
    }

    fun subscribeOnReadyProducts(): Flow<List<InventoryLocalProduct>> {
        return repository.subscribeOnReadyProducts().map { dbProducts ->
            dbProducts.map(ProductMapper)
        }
    }

    suspend fun updateProducts(products: List<InventoryLocalProduct>) {
        // The repository takes item requests rather than domain products, so conversion must come
        // first.
        val productsRequest = InventoryLocalProductsToUpdateItemRequestsMapper(products)
        repository.updateItems(productsRequest)
    }

    suspend fun sendToGk(products: List<InventoryLocalProduct>): List<LocalInventoryResponse> {
        // Products go to the repository unchanged, and its responses are returned as they are.
        return repository.sendToGk(products)
    }
}
