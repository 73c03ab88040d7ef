/*
 * Exposes the basket backend endpoints as suspend calls on one injected Ktor client. Each method
 * except getProducts sends its argument as the POST body, and the reply is decoded into the
 * declared return type by body(); getProducts is a GET keyed by basket id, and deleteProduct
 * returns nothing.
 */
package ru.x5.dalnetra.features.basketProducts.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.features.basketProducts.data.api.model.BasketItemsExtendedResponse
import ru.x5.dalnetra.features.basketProducts.data.api.model.ProductRequest
import ru.x5.dalnetra.features.basketProducts.data.api.model.ProductResponse
import ru.x5.dalnetra.features.basketProducts.data.api.model.SearchBasketsRequest
import ru.x5.dalnetra.features.basketProducts.data.api.model.SearchBasketsResponse

class BasketProductsApiImpl(
    private val backendPrivateClient: HttpClient
) : BasketProductsApi {

    override suspend fun searchBaskets(request: SearchBasketsRequest): List<SearchBasketsResponse> =
        backendPrivateClient.post("api/baskets/criteria/search") {
            // Passing an object to setBody needs a serializer installed on the client to encode
            // it.
            setBody(request)
        }.body()

    override suspend fun addProduct(request: List<ProductRequest>): ProductResponse =
        backendPrivateClient.post("api/baskets/merge") {
            setBody(request)
        }.body()

    override suspend fun updateProduct(id: Long, request: List<ProductRequest>): ProductResponse =
        backendPrivateClient.post("api/baskets/$id/items/update") {
            setBody(request)
        }.body()

    override suspend fun deleteProduct(id: Long, request: List<String>) {
        // The response body is never read, so callers get Unit whatever the server returns.
        backendPrivateClient.post("api/baskets/$id/items/remove") {
            setBody(request)
        }
    }

    override suspend fun getProducts(basketId: Long): List<BasketItemsExtendedResponse> =
        backendPrivateClient.get("api/baskets/$basketId/items").body()
}
