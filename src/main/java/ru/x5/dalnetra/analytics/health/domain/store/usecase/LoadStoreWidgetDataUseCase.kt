/*
 * Wraps StoreHealthRepository.getStoreScores as an invokable use case that returns a
 * StoreHealthScoresModel.
 */
package ru.x5.dalnetra.analytics.health.domain.store.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.repository.StoreHealthRepository

class LoadStoreWidgetDataUseCase(private val repository: StoreHealthRepository) {
    /**
     * The model comes back as the repository built it, and this method adds no defaults of its
     * own.
     */
    suspend operator fun invoke(sapCode: String, week: LocalDate): StoreHealthScoresModel {
        return repository.getStoreScores(sapCode, week)
    }
}
