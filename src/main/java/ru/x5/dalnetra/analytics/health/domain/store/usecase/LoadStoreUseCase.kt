/*
 * Wraps StoreHealthRepository.getStore as an invokable use case for a single sapCode and week.
 */
package ru.x5.dalnetra.analytics.health.domain.store.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthModel
import ru.x5.dalnetra.analytics.health.domain.store.repository.StoreHealthRepository

class LoadStoreUseCase(private val repository: StoreHealthRepository) {
    /**
     * Any exception from the repository reaches the caller unchanged.
     */
    suspend operator fun invoke(sapCode: String, week: LocalDate): StoreHealthModel {
        return repository.getStore(sapCode, week)
    }
}
