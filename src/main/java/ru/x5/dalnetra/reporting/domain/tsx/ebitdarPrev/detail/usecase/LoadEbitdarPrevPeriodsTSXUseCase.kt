/*
 * Fetches the report periods through the same repository interface the detail use case uses,
 * delegating directly to getPeriods with no extra logic.
 */
package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.repository.EbitdarPrevDetailTSXRepository

class LoadEbitdarPrevPeriodsTSXUseCase(private val repository: EbitdarPrevDetailTSXRepository) {
    suspend operator fun invoke(): EbitdarPrevPeriodsTSXModel = repository.getPeriods()
}
