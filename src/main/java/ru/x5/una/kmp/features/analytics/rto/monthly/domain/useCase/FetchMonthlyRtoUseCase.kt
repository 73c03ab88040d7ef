/*
 * Lets callers get the monthly sums through one suspending call on the repository.
 */
package ru.x5.una.kmp.features.analytics.rto.monthly.domain.useCase

import ru.x5.una.kmp.features.analytics.rto.monthly.domain.model.MonthlyRto
import ru.x5.una.kmp.features.analytics.rto.monthly.domain.repository.MonthlyRtoRepository

class FetchMonthlyRtoUseCase(
    private val repository: MonthlyRtoRepository,
) {
    /**
     * Returns the repository result as is, with no mapping or error handling, so its exceptions
     * reach the caller unchanged.
     */
    suspend fun invoke(): MonthlyRto {
        return repository.getMonthlyRto()
    }
}
