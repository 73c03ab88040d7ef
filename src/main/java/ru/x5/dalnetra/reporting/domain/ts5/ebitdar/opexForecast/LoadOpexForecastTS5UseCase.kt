/*
 * Forwards each suspending call to getWidget and returns the result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast

class LoadOpexForecastTS5UseCase(
    private val repository: OpexForecastTS5Repository
) {

    suspend operator fun invoke(): OpexForecastTS5 = repository.getWidget()

}
