/*
 * Backs the data source with a state flow that starts at the initial value, so every collector
 * gets the latest value first.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class DefaultInMemoryDataSource<T>(initial: T) : InMemoryDataSource<T> {

    private val mDataFlow = MutableStateFlow(initial)
    override val dataFlow: Flow<T> = mDataFlow.asStateFlow()

    /**
     * A state flow drops values equal to the current one, so updating with equal data emits
     * nothing new.
     */
    override suspend fun update(data: T) {
        mDataFlow.emit(data)
    }
}
