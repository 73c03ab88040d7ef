/*
 * Loads the detail rows for a date from the repository and returns them mapped to domain items;
 * any failure from loading reaches the caller.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.domain

import ru.x5.mrm.priceTagVerification.statistics.details.data.repository.DetailsStatisticsRepository

class LoadStatisticsDetailsUseCase(private val repository: DetailsStatisticsRepository) {
    suspend operator fun invoke(date: String): List<ItemStatistics> =
        DetailsStatisticsMapper(repository.load(date))
}
