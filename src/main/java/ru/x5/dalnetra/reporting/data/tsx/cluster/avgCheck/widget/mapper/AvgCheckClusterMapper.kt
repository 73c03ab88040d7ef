/*
 * Converts the average-check cluster response into the domain model, copying the period, texts,
 * main color and update time from the nested data object.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.model.AvgCheckClusterResponse
import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.model.AvgCheckClusterModel

object AvgCheckClusterMapper: (AvgCheckClusterResponse) -> AvgCheckClusterModel {
    override fun invoke(response: AvgCheckClusterResponse): AvgCheckClusterModel {
        return AvgCheckClusterModel(
            false,
            response.result?.data?.period,
            response.result?.data?.primaryText,
            response.result?.data?.description1,
            response.result?.data?.description2,
            response.result?.data?.mainColor,
            response.result?.data?.updatedAt
        )
    }
}
