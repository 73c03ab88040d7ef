/*
 * Declares the single call that loads the cluster widget response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

interface EbitdarPrevClusterApi {
    suspend fun getWidget(): EbitdarPrevClusterResponse
}
