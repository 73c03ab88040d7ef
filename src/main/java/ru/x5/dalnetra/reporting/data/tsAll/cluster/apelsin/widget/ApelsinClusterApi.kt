/*
 * Declares the suspending call that loads the cluster widget response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

internal interface ApelsinClusterApi {
    suspend fun getWidget() : ApelsinClusterResponse
}
