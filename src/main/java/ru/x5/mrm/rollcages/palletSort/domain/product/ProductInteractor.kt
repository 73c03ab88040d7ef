/*
 * Turns product repository results into domain models: each call delegates to the repository and
 * converts what it returns, with mapper objects passed as functions to map or let. Nullable
 * lookups use ?.let, so a null from the repository comes back as null and the mapper runs only on
 * real data. Apart from the repository, no state is kept.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.rollcages.palletSort.data.repository.product.ProductRepository
import ru.x5.mrm.rollcages.palletSort.domain.product.mapper.DataProductDetailsToProductDetailsMapper
import ru.x5.mrm.rollcages.palletSort.domain.product.mapper.DataProductToProductMapper
import ru.x5.mrm.rollcages.palletSort.domain.product.mapper.DataRollCageWithProductsToRollCageWithProductsMapper
import ru.x5.mrm.rollcages.palletSort.domain.product.model.Product
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductDetails
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductStatus
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductsResult
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageWithProducts

class ProductInteractor(
    private val repository: ProductRepository
) {

    /**
     * The mapper runs on each emitted value as the flow is collected, not when this method is
     * called.
     */
    fun getProductsFlow(rollCageId: String): Flow<RollCageWithProducts> {
        return repository.getRollCageWithProducts(rollCageId)
            .map(DataRollCageWithProductsToRollCageWithProductsMapper)
    }

    suspend fun fetchProduct(palletNumber: String, barcode: String): ProductDetails? {
        return repository.fetchProduct(palletNumber, barcode)?.let(DataProductDetailsToProductDetailsMapper)
    }

    suspend fun fetchProductDetails(palletNumber: String, plu: String): ProductDetails? {
        return repository.fetchProductDetails(palletNumber, plu)?.let(DataProductDetailsToProductDetailsMapper)
    }

    /**
     * Only the status's raw value reaches the repository.
     */
    suspend fun updateStatus(palletNumber: String, rollCageId: String, plu: String, status: ProductStatus) {
        repository.updateStatus(palletNumber, rollCageId, plu, status.value)
    }

    /**
     * Looks up by barcode alone, with no pallet, and yields the lighter Product model.
     */
    suspend fun fetchProductFromGk(barcode: String): Product? {
        return repository.fetchProductFromGk(barcode)?.let(DataProductToProductMapper)
    }

    /**
     * Never null: the repository result is always wrapped in ProductsResult through its
     * constructor.
     */
    suspend fun fetchProducts(palletNumber: String, rollCageId: String, rollCageNumber: String): ProductsResult =
            repository.fetchProducts(palletNumber, rollCageId, rollCageNumber).let(::ProductsResult)

}
