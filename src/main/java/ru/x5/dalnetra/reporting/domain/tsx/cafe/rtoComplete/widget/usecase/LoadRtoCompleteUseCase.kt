/*
 * Exposes the repository fetch as a callable use case, adding no caching, mapping or error
 * handling.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.model.RtoComplete
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.repository.RtoCompleteRepository

class LoadRtoCompleteUseCase(private val rtoCompleteRepository: RtoCompleteRepository) {

    /**
     * Suspends, so it must run in a coroutine; repository exceptions propagate unchanged.
     */
    suspend operator fun invoke(): RtoComplete {
        return rtoCompleteRepository.getRtoComplete()
    }
}
