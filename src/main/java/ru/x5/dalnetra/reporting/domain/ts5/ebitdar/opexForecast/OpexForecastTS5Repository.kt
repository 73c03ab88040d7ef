/*
 * Suspending source of the opex forecast, read through getWidget with no arguments.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast

interface OpexForecastTS5Repository {

    suspend fun getWidget(): OpexForecastTS5

}
