/*
 * Suspending contract for loading verification statistics by optional date and type.
 */
package ru.x5.mrm.priceTagVerification.statistics.data.repository

import java.time.LocalDate

interface VerificationStatisticRepository {
    suspend fun load(date: LocalDate?, type: String?): VerificationStatisticData
}
