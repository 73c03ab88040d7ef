/*
 * Defines a source that exposes data as a flow and takes replacement values through update.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository

import kotlinx.coroutines.flow.Flow

interface InMemoryDataSource<T> {
    val dataFlow: Flow<T>

    suspend fun update(data: T)
}
