/*
 * Suspending data-access contract for process entries, where each operation returns a list of
 * UnaMigrationProcess and the data source is left to implementations.
 */
package ru.x5.dalnetra.features.allprocesses.domain.repository

import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess

interface UnaMigrationProcessesCommonRepository {

    suspend fun fetchAll(primaryOnly: Boolean = false): List<UnaMigrationProcess>

    suspend fun getAllProcesses(): List<UnaMigrationProcess>

    suspend fun getAvailableProcesses(): List<UnaMigrationProcess>

    suspend fun updateFavoriteOrder(orders: Map<Int, Int>): List<UnaMigrationProcess>
}
