/*
 * Contract for a suspending fetch of one store's forecast by its code.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast

interface EbitdarForecastTS5Api {
    suspend fun getEbitdarForecast(sapCode: String): EbitdarForecastTS5Response
}
