/*
 * Contract for suspending retrieval of the current cluster's traffic widget.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget

interface TrafficClusterApi {
    suspend fun getWidget(): TrafficClusterResponse
}
