/*
 * Wraps StoreHealthRepository.getStoreMetricsTable as an invokable use case and passes sapCode and
 * week straight through.
 */
package ru.x5.dalnetra.analytics.health.domain.store.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricHealthTableModel
import ru.x5.dalnetra.analytics.health.domain.store.repository.StoreHealthRepository

class LoadStoreMetricsTableUseCase(private val repository: StoreHealthRepository) {
    /**
     * Returns the repository's list as is, with no filtering or sorting.
     */
    suspend operator fun invoke(sapCode: String, week: LocalDate): List<MetricHealthTableModel> {
        return repository.getStoreMetricsTable(sapCode, week)
    }
}
