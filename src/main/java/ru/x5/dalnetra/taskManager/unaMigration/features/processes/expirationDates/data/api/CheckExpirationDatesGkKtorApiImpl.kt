/*
 * Fetches shelf-life check data over HTTP through two injected Ktor clients. The product list,
 * single-product and level-filtered merchandise group calls go through the Gk client, while the
 * check-expiration category list goes through the backend client. Each method issues one GET and
 * lets body() deserialize the reply into its declared return type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.ExpirationDatesProductsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.MerchandiseGroupResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.MerchantGroupIdsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.ProductItemResponse

class CheckExpirationDatesGkKtorApiImpl(
    private val privateGkHttpClient: HttpClient,
    private val privateBackendHttpClient: HttpClient,
) : CheckExpirationDatesApi {
    override suspend fun getExpirationDatesProducts(
        merchandiseGroupIds: List<String>,
        limit: Int,
        page: Int,
    ): ExpirationDatesProductsResponse {
        return privateGkHttpClient
            .get {
                url("api/stocks/shelf-life-check")
                // All ids travel in one comma-joined query value, so ["10", "20"] is sent as
                // merchandiseGroupIds=10,20.
                parameter("merchandiseGroupIds", merchandiseGroupIds.joinToString(","))
                parameter("limit", limit)
                parameter("page", page)
            }
            .body()
    }

    override suspend fun getExpirationDatesProduct(plu: String): ProductItemResponse {
        return privateGkHttpClient
            .get {
                // The PLU is placed directly as the last path segment, so "123" requests
                // api/stocks/shelf-life-check/123.
                url("api/stocks/shelf-life-check/${plu}")
            }
            .body()
    }

    override suspend fun getMerchantIds(): List<MerchantGroupIdsResponse> {
        return privateBackendHttpClient
            .get {
                url("api/categories/check-expiration/")
            }
            .body()
    }



    override suspend fun getMerchantIdsUI3(): List<MerchandiseGroupResponse> {
        return privateGkHttpClient
            .get {
                url("api/merchandise-groups/")
                // The level is always sent as 2, and callers cannot choose another.
                parameter("level", 2)
            }
            .body()
    }
}
