/*
 * Calling the use case as a function suspends and returns repository.getWidget() unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast

class LoadEbitdarForecastClusterUseCase(private val repository: EbitdarForecastClusterRepository) {
    suspend operator fun invoke() = repository.getWidget()
}
