/*
 * Sits between callers and the product repository. Lookups turn repository data into the domain
 * Product, and writes turn a domain Product back into repository data. Layout statuses reach the
 * repository only as their string values.
 */
package ru.x5.mrm.rollcages.layout.domain.product

import ru.x5.mrm.rollcages.layout.data.repository.product.ProductRepository
import ru.x5.mrm.rollcages.layout.domain.product.mapper.DataProductToProductMapper
import ru.x5.mrm.rollcages.layout.domain.product.mapper.ProductToDataProductMapper
import ru.x5.mrm.rollcages.layout.domain.product.model.Product
import ru.x5.mrm.rollcages.layout.domain.product.model.ProductLayoutStatus

class ProductInteractor(
    private val repository: ProductRepository,
) {

    /**
     * Returns null when the repository has no product for the barcode; otherwise the result is
     * mapped into the domain model.
     */
    suspend fun fetchProduct(barcode: String): Product? =
        repository.fetchProduct(barcode)?.let(DataProductToProductMapper::invoke)

    // A newly added product always starts as not posted
    suspend fun addProduct(rollCageNumber: String, product: Product, quantity: Float?) {
        repository.addProduct(
            rollCageNumber,
            ProductToDataProductMapper(product),
            quantity,
            ProductLayoutStatus.NOT_POSTED.value
        )
    }

    suspend fun updateStatus(
        rollCageId: String,
        plu: String,
        status: ProductLayoutStatus,
        postedQuantity: Float
    ) {
        repository.updateProductStatus(rollCageId, plu, status.value, postedQuantity)
    }
}
