/*
 * Wraps the consumables HTTP endpoints for a store's budget items: two paged catalogue reads, a
 * quantity update and an approval. Both reads return a ProductsPageResponse holding the results
 * and the neighbouring page numbers, taken from the next and previous links. Paths carry no scheme
 * or host, so the injected client has to supply the base address.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Url
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductPagedDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductsPageResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityRequest
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityResponse

internal class CatalogApiImpl(private val client: HttpClient) : CatalogApi {

    override suspend fun getBasketItems(
        sapId: String,
        budgetId: String?,
        usages: List<String>?,
        search: String?,
        ordering: String?,
        page: Int?,
        size: Int?
    ): ProductsPageResponse {
        val dto: ProductPagedDto = client.get("consumables/api/v2/stores/$sapId/budget-items/$budgetId/basket-items/") {
            // Each usage is appended as its own repeated usages query parameter, not joined into
            // one value; a null list adds none.
            usages?.forEach { parameter("usages", it) }
            // A blank search becomes null, and Ktor's parameter skips null values, so no empty
            // search filter is sent; the same applies to null ordering, page and size.
            parameter("search", search?.takeIf { it.isNotBlank() })
            parameter("ordering", ordering)
            parameter("page", page)
            parameter("size", size)
        }.body()

        // The page number is read from the link's query, so ?page=3&size=20 gives 3; a link
        // without a numeric page gives null, just like a missing link.
        val nextPage = dto.next?.let { Url(it).parameters["page"]?.toIntOrNull() }
        val previousPage = dto.previous?.let { Url(it).parameters["page"]?.toIntOrNull() }

        return ProductsPageResponse(
            dto.results,
            previousPage,
            nextPage
        )
    }

    override suspend fun getItems(
        sapId: String,
        budgetId: String,
        search: String?,
        ordering: String?,
        page: Int?,
        size: Int?
    ): ProductsPageResponse {
        val dto: ProductPagedDto = client.get("consumables/api/v2/stores/$sapId/budget-items/$budgetId/items/") {
            parameter("search", search?.takeIf { it.isNotBlank() })
            parameter("ordering", ordering)
            parameter("page", page)
            parameter("size", size)
        }.body()

        val nextPage = dto.next?.let { Url(it).parameters["page"]?.toIntOrNull() }
        val previousPage = dto.previous?.let { Url(it).parameters["page"]?.toIntOrNull() }

        return ProductsPageResponse(
            dto.results,
            previousPage,
            nextPage
        )
    }

    override suspend fun updateQuantity(
        sapId: String,
        budgetId: String,
        plu: String,
        quantity: Int
    ): UpdateQuantityResponse {
        return client.patch("consumables/api/stores/$sapId/budget-items/$budgetId/items/$plu/") {
            // The new quantity is sent as an UpdateQuantityRequest body.
            setBody(UpdateQuantityRequest(quantity))
        }.body()
    }

    override suspend fun approveItems(sapId: String, budgetId: String) {
        // Sends no body and discards the response, so a caller learns of failure only through an
        // exception from the client.
        client.post("consumables/api/stores/$sapId/budget-items/$budgetId/items/approve/")
    }
}
