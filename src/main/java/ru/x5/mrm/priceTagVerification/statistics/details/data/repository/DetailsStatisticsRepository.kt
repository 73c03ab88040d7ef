/*
 * Declares a suspending load that returns the detail rows for a given date string.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.data.repository

interface DetailsStatisticsRepository {
    suspend fun load(date: String): List<DetailsStatisticsData>
}
