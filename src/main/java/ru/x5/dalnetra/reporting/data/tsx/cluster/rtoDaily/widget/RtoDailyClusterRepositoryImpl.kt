/*
 * Serves the domain widget by fetching the raw response from the injected api and passing it
 * through RtoDailyClusterMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget

import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.RtoDailyClusterDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.RtoDailyClusterRepository

//--- Repository implementation for RTO Daily TSX Cluster Widget ---
class RtoDailyClusterRepositoryImpl(
    val api: RtoDailyClusterApi,
) : RtoDailyClusterRepository {
    /**
     * Any exception from the api call reaches the caller unchanged.
     */
    override suspend fun getWidget(): RtoDailyClusterDomain =
        RtoDailyClusterMapper.invoke(
            api.getWidget()
        )
}
