/*
 * Suspending source contract returning one AvgCheckClusterDomain per getWidget call.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck

interface AvgCheckClusterRepository {

    suspend fun getWidget(): AvgCheckClusterDomain
}
