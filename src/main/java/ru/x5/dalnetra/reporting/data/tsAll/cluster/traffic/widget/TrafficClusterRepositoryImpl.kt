/*
 * Serves the widget by fetching a response from the API and converting it with the mapper.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic.TrafficClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic.TrafficClusterRepository

class TrafficClusterRepositoryImpl(
    val api: TrafficClusterApi,
) : TrafficClusterRepository {

    /**
     * The API call is awaited first, and any exception it throws reaches the caller unchanged.
     */
    override suspend fun getWidget(): TrafficClusterDomain {
        return TrafficClusterMapper(api.getWidget())
    }
}
