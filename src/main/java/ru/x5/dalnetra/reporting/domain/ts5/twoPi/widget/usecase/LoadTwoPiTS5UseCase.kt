/*
 * Loads the TwoPiTS5 model by returning the repository's result directly, adding no logic of its
 * own.
 */
package ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.model.TwoPiTS5
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.repository.TwoPiTS5Repository

class LoadTwoPiTS5UseCase(
    private val repository: TwoPiTS5Repository
) {
    /**
     * Because this is an invoke operator, callers can write useCase(). It must be called from a
     * coroutine because it suspends.
     */
    suspend operator fun invoke(): TwoPiTS5 {
        return repository.getDomainModel()
    }
}
