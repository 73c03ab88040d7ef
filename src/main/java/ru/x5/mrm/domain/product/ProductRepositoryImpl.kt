/*
 * Implements the repository by delegating to ProductApi, passing batch writes straight through and
 * reducing the lookup result to one element.
 */
package ru.x5.mrm.domain.product

import ru.x5.mrm.domain.product.model.ProductRequest
import ru.x5.mrm.domain.product.model.ProductResponse

class ProductRepositoryImpl(
    private val api: ProductApi
) : ProductRepository {

    override suspend fun addOrUpdateItems(itemRequestBodies: List<ProductRequest>): List<ProductResponse> {
        return api.addOrUpdateItems(itemRequestBodies)
    }

    override suspend fun getProduct(plu: String): ProductResponse {
        // first() throws NoSuchElementException if the server returns an empty list for this plu.
        return api.getProduct(plu).first()
    }
}
