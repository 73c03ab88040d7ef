/*
 * Suspending source of the ebitdar forecast, read with no arguments.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast

interface EbitdarForecastTS5Repository {

    suspend fun ebitdarForecast(): EbitdarForecastTS5

}
