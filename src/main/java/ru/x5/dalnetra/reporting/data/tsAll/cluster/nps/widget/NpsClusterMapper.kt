/*
 * Builds an NpsClusterDomain from the nested result.data of a response; if result or data is null,
 * every copied field comes out null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps.NpsClusterDomain

internal object NpsClusterMapper : (NpsClusterResponse) -> NpsClusterDomain {

    override fun invoke(response: NpsClusterResponse): NpsClusterDomain {
        return NpsClusterDomain(
            hasDetail = false,
            period = response.result?.data?.period,
            primaryText = response.result?.data?.primaryText,
            mainColor = response.result?.data?.mainColor,
            min = response.result?.data?.min,
            max = response.result?.data?.max,
            value = response.result?.data?.value,
        )
    }
}
