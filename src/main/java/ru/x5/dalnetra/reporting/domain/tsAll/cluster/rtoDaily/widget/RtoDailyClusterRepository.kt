/*
 * Declares the suspending source of widget data that the load use case calls.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget

interface RtoDailyClusterRepository {
    suspend fun getWidget(): RtoDailyClusterDomain
}
