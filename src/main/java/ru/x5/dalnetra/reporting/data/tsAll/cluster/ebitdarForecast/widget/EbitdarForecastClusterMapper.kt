/*
 * Turns a widget response into the domain model by copying the five display fields from the nested
 * data.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast.EbitdarForecastClusterDomain

/**
 * Used as a plain function, for example as a map transform on a response.
 */
internal object EbitdarForecastClusterMapper :
    (EbitdarForecastClusterResponse) -> EbitdarForecastClusterDomain {
    override fun invoke(
        response: EbitdarForecastClusterResponse,
    ): EbitdarForecastClusterDomain {
        // hasDetail is always false here. If result or its data is null, every copied field
        // becomes null instead of failing.
        return EbitdarForecastClusterDomain(
            hasDetail = false,
            period = response.result?.data?.period,
            primaryText = response.result?.data?.primaryText,
            secondaryText = response.result?.data?.secondaryText,
            descriptionText = response.result?.data?.description,
            mainColor = response.result?.data?.mainColor,
        )
    }
}
