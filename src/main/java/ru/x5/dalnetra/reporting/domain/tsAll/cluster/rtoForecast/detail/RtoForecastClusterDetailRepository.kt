/*
 * Contract for loading one detail page for the given params; LoadRtoForecastClusterDetailUseCase
 * turns any exception thrown here into a failed Result.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail

interface RtoForecastClusterDetailRepository {
    suspend fun getDetail(
        params: RtoForecastClusterReqParams,
        isTsx: Boolean = false
    ): RtoForecastClusterDetailDomain
}
