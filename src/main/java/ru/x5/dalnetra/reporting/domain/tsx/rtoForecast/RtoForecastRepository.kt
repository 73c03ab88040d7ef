/*
 * Suspending source of a single RtoForecast, taking no parameters.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast

interface RtoForecastRepository {
    suspend fun getRtoForecast(): RtoForecast
}
