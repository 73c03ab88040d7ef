/*
 * Forwards each suspending call to ebitdarForecast and returns the repository's result unchanged,
 * adding no logic.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast

class LoadEbitdarForecastTS5UseCase(
    private val ebitdarForecastRepository: EbitdarForecastTS5Repository
) {

    suspend operator fun invoke(): EbitdarForecastTS5 = ebitdarForecastRepository.ebitdarForecast()

}
