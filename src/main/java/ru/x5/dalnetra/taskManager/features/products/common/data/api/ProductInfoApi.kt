/*
 * Declares a suspending fetch of product info for the store given by sapId, sending a request and
 * returning a list.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.api

import ru.x5.dalnetra.taskManager.features.products.common.data.model.ProductInfoRequest
import ru.x5.dalnetra.taskManager.features.products.common.data.model.ProductInfoResponse

interface ProductInfoApi {
    suspend fun getProducts(sapId: String, productInfoRequest: ProductInfoRequest): List<ProductInfoResponse>
}
