/*
 * Holds one value in a state flow seeded with the initial value; update replaces it, and
 * collectors get the latest value at once.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class DefaultInMemoryDataSource<T>(
    initial: T,
): InMemoryDataSource<T> {

    /**
     * StateFlow skips values equal to the current one, so updating with an equal value notifies no
     * collector.
     */
    private val mDataFlow = MutableStateFlow(initial)
    override val dataFlow: Flow<T> = mDataFlow.asStateFlow()

    override suspend fun update(data: T) {
        mDataFlow.emit(data)
    }
}
