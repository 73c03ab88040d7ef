/*
 * Converts a decoded response into the domain widget, copying each payload field across unchanged.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic.TrafficClusterDomain

object TrafficClusterMapper : (TrafficClusterResponse) -> TrafficClusterDomain {
    override fun invoke(response: TrafficClusterResponse): TrafficClusterDomain {
        return TrafficClusterDomain(
            hasDetail = false,
            period = response.result?.data?.period,
            primaryText = response.result?.data?.primaryText,
            descriptionText1 = response.result?.data?.description1,
            descriptionText2 = response.result?.data?.description2,
            mainColor = response.result?.data?.mainColor,
        )
    }
}
