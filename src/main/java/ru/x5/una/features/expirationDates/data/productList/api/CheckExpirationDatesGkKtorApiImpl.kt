/*
 * Fetches shelf-life check data with Ktor's HttpClient: a paged product list filtered by
 * merchandise groups, and a single product by its PLU. Both send GET requests on relative paths
 * and deserialize the body into the return type.
 */
package ru.x5.una.features.expirationDates.data.productList.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.una.features.expirationDates.data.productList.model.ExpirationDatesProductsResponse
import ru.x5.una.features.expirationDates.data.productList.model.ProductItemResponse

class CheckExpirationDatesGkKtorApiImpl(
    private val gkPublicClient: HttpClient
) : CheckExpirationDatesApi {

    override suspend fun getExpirationDatesProducts(
        merchandiseGroupIds: List<String>,
        limit: Int,
        page: Int
    ): ExpirationDatesProductsResponse {
        return gkPublicClient.get("api/stocks/shelf-life-check") {
            // Each id becomes its own repeated query parameter, e.g. ids A and B give
            // merchandiseGroupIds=A&merchandiseGroupIds=B, and an empty list sends none.
            merchandiseGroupIds.forEach { parameter(PARAM_MERCH_GROUP_IDS, it) }
            parameter(PARAM_LIMIT, limit)
            parameter(PAGE, page)
        }.body()
    }

    override suspend fun getExpirationDatesProduct(plu: String): ProductItemResponse {
        // The PLU becomes the final path segment.
        return gkPublicClient.get("api/stocks/shelf-life-check/$plu").body()
    }

    private companion object {
        const val PARAM_MERCH_GROUP_IDS = "merchandiseGroupIds"
        const val PARAM_LIMIT = "limit"
        const val PAGE = "page"
    }
}
