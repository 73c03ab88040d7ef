/*
 * Wraps StoreHealthRepository.getBlockScores as an invokable use case and passes every argument
 * straight through.
 */
package ru.x5.dalnetra.analytics.health.domain.store.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.store.model.BlockScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.repository.StoreHealthRepository

class LoadStoreBlockScoresUseCase(private val repository: StoreHealthRepository) {
    /**
     * Callers may leave out withAnalogue and blockIds, which then reach the repository as false
     * and an empty list.
     */
    suspend operator fun invoke(sapCode: String, week: LocalDate, withAnalogue: Boolean = false, blockIds: List<Int> = listOf()): List<BlockScoresModel> {
        return repository.getBlockScores(sapCode, week, withAnalogue, blockIds)
    }
}
