/*
 * Loads the forecast summary widget by delegating to getWidgetInfo; a null sap, the default, is
 * passed through as is.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.repository.RtoForecastTSXDetailRepository

class LoadRtoForecastDetailWidgetTSXUseCase(
    val repository: RtoForecastTSXDetailRepository
) {
    suspend operator fun invoke(sap: String? = null): Result<RtoForecast> =
        repository.getWidgetInfo(sap)
}
