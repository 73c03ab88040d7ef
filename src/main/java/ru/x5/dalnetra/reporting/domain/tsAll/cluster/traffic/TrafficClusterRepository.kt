/*
 * Defines where the traffic cluster widget comes from, as one suspending call.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic

interface TrafficClusterRepository {

    suspend fun getWidget(): TrafficClusterDomain
}
