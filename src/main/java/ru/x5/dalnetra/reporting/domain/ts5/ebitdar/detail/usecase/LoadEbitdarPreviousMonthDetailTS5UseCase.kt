/*
 * Fetches the previous-month detail table from the repository and returns its Result as is.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarType
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.repository.EbitdarDetailTS5Repository

class LoadEbitdarPreviousMonthDetailTS5UseCase(
    private val repository: EbitdarDetailTS5Repository
) {
    /**
     * Omitting sap passes null, the same value the forecast use case always sends.
     */
    suspend operator fun invoke(sap: String? = null) =
        repository.getTable(sap, EbitdarType.PREVIOUS_MONTH)
}
