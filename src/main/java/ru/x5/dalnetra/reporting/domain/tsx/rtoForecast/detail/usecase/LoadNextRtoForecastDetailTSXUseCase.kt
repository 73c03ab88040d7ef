/*
 * Fetches a following page of detail rows by passing the continuation URL straight to the
 * repository's getNext, adding no paging or sort arguments of its own.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXDomainModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.repository.RtoForecastTSXDetailRepository

class LoadNextRtoForecastDetailTSXUseCase(val repository: RtoForecastTSXDetailRepository) {
    suspend operator fun invoke(nextUrl: String): Result<RtoForecastDetailTSXDomainModel> = repository.getNext(nextUrl)
}
