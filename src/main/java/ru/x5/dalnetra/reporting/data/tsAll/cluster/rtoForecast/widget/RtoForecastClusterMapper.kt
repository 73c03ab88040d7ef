/*
 * Flattens a RtoForecastClusterResponse into a RtoForecastClusterDomain by copying the fields of
 * its nested result data.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.RtoForecastClusterDomain

/**
 * Implementing Function1 lets this object be passed anywhere a (RtoForecastClusterResponse) ->
 * RtoForecastClusterDomain function is expected.
 */
object RtoForecastClusterMapper : Function1<RtoForecastClusterResponse, RtoForecastClusterDomain> {

    override fun invoke(response: RtoForecastClusterResponse): RtoForecastClusterDomain {
        // The first argument is always true. If result or data is null, the safe calls turn every
        // other argument into null. The arguments are positional, so reordering the domain
        // constructor's parameters would silently swap values of the same type.
        return RtoForecastClusterDomain(
            true,
            response.result?.data?.turnoverRub,
            response.result?.data?.turnoverPrc,
            response.result?.data?.motivationPlanRub,
            response.result?.data?.turnoverForecastRub,
            response.result?.data?.turnoverMotivationPlanPrc,
            response.result?.data?.updatedAt,
            response.result?.data?.mainColor,
            response.result?.data?.period
        )
    }
}
