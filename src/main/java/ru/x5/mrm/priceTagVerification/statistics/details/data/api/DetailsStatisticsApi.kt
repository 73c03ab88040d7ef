/*
 * Declares a Retrofit suspend call that fetches per-PLU verification statistics for the date given
 * as a query parameter.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.data.api

import retrofit2.http.GET
import retrofit2.http.Query

interface DetailsStatisticsApi {

    @GET("api/statistics/verification/plu/")
    suspend fun getVerificationDetailStatistics(
        @Query("date") date: String
   ): List<DetailsStatisticsResponse>
}
