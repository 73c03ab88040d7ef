/*
 * Loads the forecast detail table with no SAP code and hands the repository's Result back to the
 * caller unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarType
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.repository.EbitdarDetailTS5Repository

class LoadEbitdarForecastDetailTS5UseCase(
    private val repository: EbitdarDetailTS5Repository
) {
    suspend operator fun invoke() = repository.getTable(null, EbitdarType.FORECAST)
}
