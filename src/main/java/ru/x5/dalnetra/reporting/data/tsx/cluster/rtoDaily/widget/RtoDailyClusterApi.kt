package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget

//--- Data source interface for RTO Daily TSX Cluster Widget ---
interface RtoDailyClusterApi {
    /**
     * Returns the raw server response; the repository maps it to the domain model.
     */
    suspend fun getWidget(): RtoDailyClusterResponse
}
