/*
 * Suspending source that loads one monthly pair of predicted and planned sums.
 */
package ru.x5.una.kmp.features.analytics.rto.monthly.domain.repository

import ru.x5.una.kmp.features.analytics.rto.monthly.domain.model.MonthlyRto

interface MonthlyRtoRepository {
    suspend fun getMonthlyRto(): MonthlyRto
}
