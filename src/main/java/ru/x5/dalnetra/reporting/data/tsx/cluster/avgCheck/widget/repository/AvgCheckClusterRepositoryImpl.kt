/*
 * Fetches the average check cluster widget through the API and maps the raw answer to the domain
 * model on every call, keeping nothing between calls.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.repository

import ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.api.AvgCheckClusterApi
import ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.mapper.AvgCheckClusterMapper
import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.model.AvgCheckClusterModel
import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.repository.AvgCheckClusterRepository

class AvgCheckClusterRepositoryImpl(val api: AvgCheckClusterApi) : AvgCheckClusterRepository {
    /**
     * The response goes straight into AvgCheckClusterMapper. Nothing is caught, so a failure of
     * the API call reaches the caller.
     */
    override suspend fun getWidget(): AvgCheckClusterModel = AvgCheckClusterMapper(api.getWidget())
}
