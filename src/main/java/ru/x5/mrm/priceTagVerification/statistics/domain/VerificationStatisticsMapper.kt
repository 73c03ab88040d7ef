/*
 * Converts repository data into the domain statistics model by copying each of the six counters by
 * name. Because it is an object that implements a function type, callers invoke it directly like a
 * function.
 */
package ru.x5.mrm.priceTagVerification.statistics.domain

import ru.x5.mrm.priceTagVerification.statistics.data.repository.VerificationStatisticData

object VerificationStatisticsMapper: (VerificationStatisticData) -> VerificationStatistics {
    override fun invoke(data: VerificationStatisticData): VerificationStatistics {
        return VerificationStatistics(
            total = data.total,
            pluTotal = data.pluTotal,
            wrong = data.wrong,
            correct = data.correct,
            printed = data.printed,
            toPrint = data.toPrint,
        )
    }
}
