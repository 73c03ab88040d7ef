/*
 * Wraps the consumables auto-order HTTP endpoints over one shared Ktor HttpClient, and every call
 * builds its path from the auto-order id. Responses are decoded into the declared DTO types. For
 * the paged catalog, the server's next and previous links are turned into plain page numbers, so
 * callers never handle URLs.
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
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.AutoOrderInfoDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductPagedDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductsPageResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityRequest
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityResponse

/**
 * Реализация API для работы с автозаказом расходников.
 */
class AutoOrderApiImpl(
    private val client: HttpClient
) : AutoOrderApi {

    override suspend fun getCatalog(autoOrderId: String): List<ProductItemDto> {
        return client.get("consumables/api/auto-orders/$autoOrderId/basket-items/").body()
    }

    override suspend fun getPagedCatalog(
        autoOrderId: String,
        usages: List<String>,
        search: String?,
        ordering: String?,
        withQuantity: Boolean,
        page: Int?,
        size: Int?
    ): ProductsPageResponse {
        // Each entry in usages becomes its own repeated "usages" query parameter, so an empty list
        // sends none.
        val response = client.get("consumables/api/v2/auto-orders/$autoOrderId/items/") {
            usages.forEach { usage ->
                parameter("usages", usage)
            }
            // A blank search is turned into null. Ktor's parameter() adds nothing for null, so
            // null search, ordering, page or size are left out of the query.
            parameter("search", search?.takeIf { it.isNotBlank() })
            parameter("ordering", ordering)
            parameter("with_quantity", withQuantity)
            parameter("page", page)
            parameter("size", size)
        }

        val dto: ProductPagedDto = response.body()

        // Reads the page number from the next link's query. For example, "…/items/?page=3&size=20"
        // gives 3. The result is null when there is no link, no page parameter, or a non-numeric
        // value.
        val nextPage = dto.next?.let { url ->
            Url(url).parameters["page"]?.toIntOrNull()
        }

        // A previous link that has no page parameter, as some APIs use for page one, also yields
        // null here.
        val previousPage = dto.previous?.let { url ->
            Url(url).parameters["page"]?.toIntOrNull()
        }

        // Arguments are positional: previous comes before next.
        return ProductsPageResponse(
            dto.results,
            previousPage,
            nextPage
        )
    }

    override suspend fun updateQuantity(
        autoOrderId: String,
        itemId: String,
        quantity: Int
    ): UpdateQuantityResponse {
        return client.patch("consumables/api/auto-orders/$autoOrderId/items/$itemId/") {
            setBody(UpdateQuantityRequest(quantity))
        }.body()
    }

    override suspend fun getAutoOrderInfo(autoOrderId: String): AutoOrderInfoDto {
        return client.get("consumables/api/v2/auto-orders/$autoOrderId/").body()
    }

    override suspend fun createOrderRequest(autoOrderId: String) {
        // The response body is ignored, and the call returns Unit.
        client.post("consumables/api/auto-orders/$autoOrderId/approve/")
    }

    override suspend fun fetchUseOfConsumables(autoOrderId: String): List<String> {
        return client.get("consumables/api/auto-orders/$autoOrderId/use-of-consumables/").body()
    }
}
