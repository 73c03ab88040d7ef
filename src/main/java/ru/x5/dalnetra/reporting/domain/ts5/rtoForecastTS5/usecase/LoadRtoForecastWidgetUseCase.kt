/*
 * Fetches the RTO forecast summary for the widget by passing the call straight to the repository's
 * getRtoForecast.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.usecase

import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastCommonInfoDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.repository.RtoForecastTS5Repository

class LoadRtoForecastWidgetUseCase (
    private val rtoForecastRepository: RtoForecastTS5Repository
) {
    /**
     * The default null for sap matches the repository's own default.
     */
    suspend operator fun invoke(sap: String? = null): RtoForecastCommonInfoDomainModel = rtoForecastRepository.getRtoForecast(sap = sap)
}
