/*
 * Wraps the repository behind an invoke operator, so callers write `useCase()` and receive exactly
 * what the repository returns, with no caching or mapping in between.
 */
package ru.x5.una.features.statistics.happinessIndex.domain.useCase

import ru.x5.una.features.statistics.happinessIndex.domain.model.HappinessIndex
import ru.x5.una.features.statistics.happinessIndex.domain.repository.HappinessIndexRepository

class FetchHappinessIndexUseCase(private val repository: HappinessIndexRepository) {
    suspend operator fun invoke(): HappinessIndex = repository.getHappinessIndex()
}
