/*
 * Loads statistics for one date and one type. invoke passes the date and the enum constant's name,
 * as a string, to the repository's load, then turns the returned data into the domain model
 * through VerificationStatisticsMapper.
 */
package ru.x5.mrm.priceTagVerification.statistics.domain

import java.time.LocalDate
import ru.x5.mrm.priceTagVerification.statistics.data.repository.VerificationStatisticRepository

class LoadVerificationStatisticsUseCase(
    private val repository: VerificationStatisticRepository,
) {
    suspend operator fun invoke(
        date: LocalDate,
        type: VerificationStatisticsType
    ): VerificationStatistics {
        return VerificationStatisticsMapper(
            data = repository.load(
                date = date,
                type = type.name
            )
        )
    }
}
