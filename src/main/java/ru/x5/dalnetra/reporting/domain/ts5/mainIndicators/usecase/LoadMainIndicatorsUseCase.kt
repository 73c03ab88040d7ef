/*
 * Use case that returns the main-indicators widget summary by delegating to the repository's
 * getWidgetInfo without further logic.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.usecase

import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.repository.TS5MainIndicatorsRepository

class LoadMainIndicatorsUseCase(
    private val repository: TS5MainIndicatorsRepository
) {
    /**
     * Suspends; any exception from the repository reaches the caller uncaught.
     */
    suspend operator fun invoke(): MainIndicatorsDomainModel {
        return repository.getWidgetInfo()
    }
}
