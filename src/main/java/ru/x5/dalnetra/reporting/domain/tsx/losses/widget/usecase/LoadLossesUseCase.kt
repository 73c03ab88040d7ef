/*
 * Wraps the injected LossesRepository as a callable object, so callers write useCase() and get
 * whatever getLosses returns, unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.model.Losses
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.repository.LossesRepository

class LoadLossesUseCase(
    private val lossesRepository: LossesRepository,
) {
    /**
     * Must run inside a coroutine; any exception from the repository propagates to the caller.
     */
    suspend operator fun invoke(): Losses {
        return lossesRepository.getLosses()
    }
}
