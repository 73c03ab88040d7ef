/*
 * Exposes one value as a flow and replaces it through a suspending update.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.datasource

import kotlinx.coroutines.flow.Flow

interface InMemoryDataSource<T> {
    val dataFlow: Flow<T>

    suspend fun update(data: T)
}
