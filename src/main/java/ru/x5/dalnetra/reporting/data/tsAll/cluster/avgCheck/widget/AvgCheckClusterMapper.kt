/*
 * Converts an AvgCheckClusterResponse into the domain model by copying the nested data fields.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck.AvgCheckClusterDomain

object AvgCheckClusterMapper : (AvgCheckClusterResponse) -> AvgCheckClusterDomain {

    override fun invoke(response: AvgCheckClusterResponse): AvgCheckClusterDomain {
        // hasDetail is always false, and a null result or data gives a domain object with null
        // text fields instead of an error.
        return AvgCheckClusterDomain(
            hasDetail = false,
            period = response.result?.data?.period,
            primaryText = response.result?.data?.primaryText,
            descriptionText1 = response.result?.data?.description1,
            descriptionText2 = response.result?.data?.description2,
            mainColor = response.result?.data?.mainColor,
        )
    }
}
