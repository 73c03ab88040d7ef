/*
 * Retrofit endpoint that fetches the statistics records for one id, sent as a query parameter.
 */
package ru.x5.mrm.domain.statistics.data

import retrofit2.http.GET
import retrofit2.http.Query

interface StatisticsApi {

    @GET("api/statistics/")
    suspend fun getStatistics(
        @Query("id") id: Int,
    ): List<StatisticsResponse>
}
