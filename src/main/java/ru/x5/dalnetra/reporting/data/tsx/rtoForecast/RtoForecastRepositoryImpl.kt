/*
 * Gives the domain RTO forecast by fetching the response from RtoForecastApi and passing it
 * through RtoForecastMapper, with a new fetch on each call.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecastRepository

class RtoForecastRepositoryImpl(private val rtoForecastApi: RtoForecastApi) : RtoForecastRepository {
    override suspend fun getRtoForecast(): RtoForecast =
        RtoForecastMapper(rtoForecastApi.getRtoForecast())
}
