/*
 * Wraps the repository so callers can invoke the use case like a function.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.model.RtoDaily
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.repository.RtoDailyRepository

class LoadRtoDailyUseCase(
    private val rtoDailyRepository: RtoDailyRepository
) {
    /**
     * A null sap is passed through unchanged, and repository exceptions propagate uncaught.
     */
    suspend operator fun invoke(sap: String? = null): RtoDaily = rtoDailyRepository.getRtoDaily(sap)
}
