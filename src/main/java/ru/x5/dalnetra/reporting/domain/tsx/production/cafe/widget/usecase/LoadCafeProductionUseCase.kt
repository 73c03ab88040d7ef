/*
 * Exposes the repository's widget load as a callable use case and adds no logic of its own.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.model.CafeProduction
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.repository.CafeProductionRepository

class LoadCafeProductionUseCase(
    private val repository: CafeProductionRepository
) {
    /**
     * Suspends until the repository returns, and any exception from getWidget propagates
     * unchanged.
     */
    suspend operator fun invoke(): CafeProduction {
        return repository.getWidget()
    }
}
