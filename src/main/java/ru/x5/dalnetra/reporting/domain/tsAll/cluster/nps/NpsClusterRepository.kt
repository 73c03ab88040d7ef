/*
 * Suspending source of the single cluster widget, taking no parameters.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps

interface NpsClusterRepository {

    suspend fun getWidget(): NpsClusterDomain

}
