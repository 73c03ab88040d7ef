/*
 * Loads the detailed statistics list for a reporting period by passing both date bounds, nulls
 * included, unchanged to the repository's getDetail.
 */
package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.repository.EbitdarPrevDetailTSXRepository

class LoadEbitdarPrevDetailTSXUseCase(
    private val repository: EbitdarPrevDetailTSXRepository,
) {
    /**
     * Dates are not parsed or checked here.
     */
    suspend operator fun invoke(dateFrom: String?, dateTo: String?): List<EbitdarPrevDetailTSXModel> =
        repository.getDetail(dateFrom = dateFrom, dateTo = dateTo)
}
