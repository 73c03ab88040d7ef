/*
 * Contract the use case calls to get the widget, suspending until a result is available.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget

interface RtoDailyClusterRepository {
    suspend fun getWidget(): RtoDailyClusterDomain
}
