/*
 * Fetches detail rows for a date from the API and turns each response item into a
 * DetailsStatisticsData, one to one and in the same order.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.data.repository

import ru.x5.mrm.priceTagVerification.statistics.details.data.api.DetailsStatisticsApi

internal class DetailsStatisticsRepositoryImpl(
    private val api: DetailsStatisticsApi
) : DetailsStatisticsRepository {

    override suspend fun load(date: String): List<DetailsStatisticsData> =
        api.getVerificationDetailStatistics(date).map {
            with(it) {
                // valueOf throws IllegalArgumentException unless status is exactly TO_PRINT or
                // PRINTED, which fails the whole load; a null photo leaves both image fields null.
                DetailsStatisticsData(
                    plu,
                    pluName,
                    price,
                    wrongPrice,
                    ItemStatusData.valueOf(status),
                    photo?.thumbnail,
                    photo?.fullSize
                )
            }
        }
}
