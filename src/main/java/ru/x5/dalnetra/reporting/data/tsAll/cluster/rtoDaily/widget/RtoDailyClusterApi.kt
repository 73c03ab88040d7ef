/*
 * Declares one suspending call that fetches the daily cluster widget response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget

interface RtoDailyClusterApi {
    suspend fun getWidget(): RtoDailyClusterResponse
}
