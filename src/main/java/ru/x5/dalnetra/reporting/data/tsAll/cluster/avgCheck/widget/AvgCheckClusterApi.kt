/*
 * Declares one suspending call that returns an AvgCheckClusterResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget

interface AvgCheckClusterApi {
    suspend fun getWidget(): AvgCheckClusterResponse
}
