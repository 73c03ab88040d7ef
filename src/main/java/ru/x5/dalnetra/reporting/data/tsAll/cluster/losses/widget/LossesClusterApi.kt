/*
 * Contract for fetching the losses widget of the current cluster as a LossesClusterResponse.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

interface LossesClusterApi {
    suspend fun getWidget(): LossesClusterResponse
}
