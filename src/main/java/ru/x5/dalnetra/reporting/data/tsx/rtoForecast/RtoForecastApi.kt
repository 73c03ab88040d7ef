/*
 * Suspending source of the RTO forecast response; callers pass no store code.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast

interface RtoForecastApi {
    suspend fun getRtoForecast(): RtoForecastResponse
}
