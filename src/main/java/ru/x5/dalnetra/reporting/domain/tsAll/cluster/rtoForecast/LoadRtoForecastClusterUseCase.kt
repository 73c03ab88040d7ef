/*
 * Returns the repository's widget for the isTsx flag unchanged; unlike the detail use case,
 * exceptions from the call propagate to the caller.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast

class LoadRtoForecastClusterUseCase(private val repository: RtoForecastClusterRepository) {

    suspend operator fun invoke(isTsx: Boolean = false): RtoForecastClusterDomain = repository.getWidget(isTsx)
}
