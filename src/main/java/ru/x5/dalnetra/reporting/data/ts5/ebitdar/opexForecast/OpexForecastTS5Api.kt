/*
 * Declares a suspending call that returns one store's opex forecast for its SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexForecast

interface OpexForecastTS5Api {
	suspend fun getResponce(sapCode: String): OpexForecastTS5Response
}
