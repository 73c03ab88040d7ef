/*
 * Suspend contract for saving and fetching products; unlike the API, the plu lookup yields a
 * single response instead of a list.
 */
package ru.x5.mrm.domain.product

import ru.x5.mrm.domain.product.model.ProductRequest
import ru.x5.mrm.domain.product.model.ProductResponse

interface ProductRepository {
    suspend fun addOrUpdateItems(itemRequestBodies: List<ProductRequest>): List<ProductResponse>
    suspend fun getProduct(plu: String): ProductResponse
}
