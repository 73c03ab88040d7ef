/*
 * Implements the product info call with Ktor. It POSTs the request to a products path scoped by
 * sapId and reads the reply back as a list of responses.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.products.common.data.model.ProductInfoRequest
import ru.x5.dalnetra.taskManager.features.products.common.data.model.ProductInfoResponse

class ProductInfoApiImpl(private val backendPrivateClient: HttpClient) : ProductInfoApi {
    override suspend fun getProducts(
        sapId: String,
        productInfoRequest: ProductInfoRequest
    ) = backendPrivateClient.post("aura-tasks/api/v1/stores/$sapId/products/") {
        // Serializing this body depends on content negotiation being set up on the injected
        // client.
        setBody(productInfoRequest)
    }.body<List<ProductInfoResponse>>()
}
