/*
 * Exposes fetching the RTO forecast as a suspendable callable use case.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.usecase

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecastRepository

class LoadRtoForecastUseCase(
    private val rtoForecastRepository: RtoForecastRepository,
) {
    /**
     * Each call delegates straight to the repository, with no caching or transformation.
     */
    suspend operator fun invoke(): RtoForecast {
        return rtoForecastRepository.getRtoForecast()
    }
}
