/*
 * Declares one suspending call that fetches the cluster NPS widget as an NpsClusterResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget

interface NpsClusterApi {

    suspend fun getWidget(): NpsClusterResponse
}
