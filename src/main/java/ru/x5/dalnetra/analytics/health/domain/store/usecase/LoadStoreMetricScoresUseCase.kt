/*
 * Wraps StoreHealthRepository.getMetricScores as an invokable use case and passes every argument
 * straight through.
 */
package ru.x5.dalnetra.analytics.health.domain.store.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.repository.StoreHealthRepository

class LoadStoreMetricScoresUseCase(private val repository: StoreHealthRepository) {
    /**
     * When blockIds is left out, the repository receives an empty list.
     */
    suspend operator fun invoke(sapCode: String, week: LocalDate, blockIds: List<Int> = listOf()): List<MetricScoresModel> {
        return repository.getMetricScores(sapCode, week, blockIds)
    }
}
