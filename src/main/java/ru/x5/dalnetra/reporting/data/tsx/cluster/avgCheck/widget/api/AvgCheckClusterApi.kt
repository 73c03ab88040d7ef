/*
 * Contract for suspending retrieval of the raw average-check cluster widget response.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.api

import ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.model.AvgCheckClusterResponse

interface AvgCheckClusterApi {
    suspend fun getWidget(): AvgCheckClusterResponse
}
