/*
 * Fetches a store category's items one page at a time, plus a single item's details, over Ktor,
 * and turns the list's pagination links into page numbers.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.Url
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductDetailsDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductsDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.ProductsResponse

class ProductApiImpl(
    private val client: HttpClient
) : ProductApi {

    override suspend fun getProducts(
        sapId: String?,
        categoryId: String?,
        query: String?,
        ordering: String?,
        limit: Int,
        page: Int
    ): ProductsResponse {
        // A null sapId or categoryId is put into the path as the text "null".
        val result = client.get("aura-capex/api/stores/$sapId/categories/$categoryId/items/") {
            parameter("page", page)
            parameter("limit", limit)
            // A null or blank query becomes null, so Ktor adds no search parameter.
            parameter("search", query.takeIf { it.isNullOrBlank().not() })
            parameter("ordering", ordering)
        }.body<ProductsDto>()

        // Page numbers come from the "page" query parameter of the pagination links
        val next = result.next?.let { Url(it).parameters["page"]?.toIntOrNull() }
        val previous = result.previous?.let { Url(it).parameters["page"]?.toIntOrNull() }

        // Previous comes before next. Either is null when its link is absent or has no integer
        // page; for example, "...?page=3" yields 3.
        return ProductsResponse(result.results, previous, next)
    }

    /**
     * The response body is decoded straight into the details type, with no paging.
     */
    override suspend fun fetchDetails(
        sapId: String?,
        categoryId: String?,
        itemId: String?
    ): ProductDetailsDto = client.get("aura-capex/api/stores/$sapId/categories/$categoryId/items/$itemId/").body()
}
