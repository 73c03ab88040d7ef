/*
 * Wraps the local inventory repository for the domain layer. Category and paged-product streams
 * are mapped from repository models into domain models as they arrive. Paging refreshes and
 * appends, item removal and batch updates pass straight through to the repository. A product
 * looked up by barcode is checked against inventory rules and can be given photos before it is
 * added.
 */
package ru.x5.mrm.inventory.adaptation.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.core.exception.AppCustomException
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.inventory.adaptation.data.InventoryLocalRepository
import ru.x5.mrm.inventory.adaptation.domain.model.Category
import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilter
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InventoryLocalInteractor(
    private val repository: InventoryLocalRepository,
    private val resourceDelegate: ResourceDelegate,
) {

    fun subscribeOnCategories(): Flow<List<Category>> =
        repository.subscribeOnCategories().map { categories ->
            categories.map { Category(it.id, it.name, it.code) }
        }

    fun subscribeOnProductsPagingData(
        filter: InventoryLocalFilter
    ): Flow<PagingState<InventoryLocalProduct>> {
        val categories: List<Int> = filter.categories
        // Only each selected condition's status value reaches the repository, alongside the
        // category ids.
        val statuses = filter.conditions.map { it.status }

        return repository
            .subscribeOnProductsPagingData(categories, statuses)
            .map { PagingState(it.event, it.items.map(ProductMapper)) }
    }

    suspend fun refreshProducts(pageSize: Int) {
        repository.refreshProducts(pageSize)
    }

    suspend fun appendProducts(pageSize: Int) {
        repository.appendProducts(pageSize)
    }

    suspend fun getProductFromGk(scannedBarcode: String, withPhoto: Boolean = false): GkProduct {
        val gkProduct = repository.getProductFromGk(scannedBarcode)
            .let(PriceCheckToGkProductMapper)
        // Rules run in order, so an alcoholic or excise product is reported as such even if it is
        // also non-inventory. The `== true` and `== false` comparisons mean a null flag never
        // rejects the product.
        when {
            gkProduct.isAlcohol == true || gkProduct.isExcise == true ->
                throw AppCustomException(
                    resourceDelegate.getString(R.string.inventory_of_excise_or_alcohol_illegal),
                    null
                )

            gkProduct.isAllowedForInventory == false ->
                throw AppCustomException(
                    resourceDelegate.getString(R.string.product_is_non_inventory),
                    null
                )

            // Without a photo request or a PLU the product is returned as looked up, so no photo
            // call is made.
            !withPhoto || gkProduct.plu == null -> return gkProduct
        }
        // If no returned photo matches the PLU, the product still gets a Photos object, with both
        // URLs null.
        return repository.getPhotos(listOf(gkProduct.plu))
            .find { it.plu == gkProduct.plu }
            .let { gkProduct.copy(photos = Photos(it?.thumbnail, it?.fullSize)) }
    }

    suspend fun addProduct(gkProduct: GkProduct) {
        // Stock is passed separately from the mapped request.
        repository.addOrUpdateItem(
            item = GkProductToAddItemRequestMapper(gkProduct),
            stock = gkProduct.stock
        )
    }

    suspend fun removeProduct(productId: String) {
        repository.removeItem(productId)
    }

    suspend fun removeAllProduct() {
        repository.removeAllItems()
    }

    suspend fun updateProducts(products: List<InventoryLocalProduct>) {
        repository.updateItems(
            InventoryLocalProductsToUpdateItemRequestsMapper(products)
        )
    }

}
