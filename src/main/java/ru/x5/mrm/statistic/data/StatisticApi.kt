/*
 * Declares Retrofit suspend calls for store statistics: a product list by type, per-PLU shelf,
 * expiration and price-tag detail lists, a store summary, and a scanned-item upload. Every GET
 * takes date_from and date_to strings.
 */
package ru.x5.mrm.statistic.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StatisticApi {
    /**
     * Paths starting with "/" resolve from the host root and drop any path in the base URL, unlike
     * the relative "api/..." paths below.
     */
    @GET("/api/statistics/store/{type}/items/")
    suspend fun loadProductList(
        @Path("type") type: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("subtype") subtype: List<String>,
    ): List<StatisticItemResponse>

    /**
     * A null createdAt leaves created_at out of the query, and each task_event and state element
     * is sent as its own repeated key.
     */
    @GET("/api/statistics/store/check_shelf/items/{plu}/")
    suspend fun loadCheckShelfStatistic(
        @Path("plu") plu: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("task_event") taskEvent: List<String>,
        @Query("created_at") createdAt: String?,
        @Query("state") state: List<String>
    ): List<StatisticCheckShelfResponse>

    @GET("/api/statistics/store/check_expiration/items/{plu}/")
    suspend fun loadCheckExpirationStatistic(
        @Path("plu") plu: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("event") event: List<String>,
        @Query("created_at") createdAt: String?,
    ): List<StatisticCheckExpirationResponse>

    @GET("/api/statistics/store/price_tags/items/{plu}/")
    suspend fun loadPriceTagStatistic(
        @Path("plu") plu: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("event") event: List<String>,
        @Query("created_at") createdAt: String?,
    ): List<StatisticPriceTagResponse>

    /**
     * Returning Response lets callers read the HTTP status of a failed call instead of getting an
     * exception for a non-2xx reply.
     */
    @GET("api/v1/statistics/store/")
    suspend fun getStoreStatistic(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
    ): Response<StatisticResponse>

    @POST("api/items/")
    suspend fun addOrUpdateScannedItems(@Body itemRequestBodies: List<ItemRequest>): Response<Unit>
}
