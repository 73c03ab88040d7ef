/*
 * Supplies the average-check cluster widget by fetching the raw response from the API and
 * converting it to the domain model through AvgCheckClusterMapper.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck.AvgCheckClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck.AvgCheckClusterRepository

class AvgCheckClusterRepositoryImpl(
    val api: AvgCheckClusterApi
): AvgCheckClusterRepository {
    /**
     * Each call makes a new API request, because this class keeps no cached result.
     */
    override suspend fun getWidget(): AvgCheckClusterDomain =
        AvgCheckClusterMapper(api.getWidget())
}
