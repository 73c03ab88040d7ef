/*
 * Wraps StoreHealthRepository.getWeeks as an invokable use case.
 */
package ru.x5.dalnetra.analytics.health.domain.store.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.store.repository.StoreHealthRepository

class LoadStoreWeeksUseCase(private val repository: StoreHealthRepository) {
    suspend operator fun invoke(sapCode: String, week: LocalDate): List<LocalDate> {
        // Returns the repository's list of dates in the order it gives them.
        return repository.getWeeks(sapCode, week)
    }
}
