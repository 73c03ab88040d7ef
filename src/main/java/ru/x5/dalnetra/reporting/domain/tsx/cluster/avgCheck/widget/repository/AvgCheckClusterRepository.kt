/*
 * Supplies AvgCheckClusterModel through one suspending fetch, which LoadAvgCheckClusterUseCase
 * calls.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.model.AvgCheckClusterModel

interface AvgCheckClusterRepository {
    suspend fun getWidget(): AvgCheckClusterModel
}
