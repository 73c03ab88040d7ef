/*
 * Exposes the repository's task section counter as an Int flow that callers collect directly.
 */
package ru.x5.mrm.home.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.x5.mrm.home.data.repository.SectionsRepository

class SubscribeAllTaskCounterUseCase(private val repository: SectionsRepository) : Flow<Int> {

    /**
     * Each collection calls the repository anew and re-emits all it yields.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        collector.emitAll(repository.subscribeOnTaskSectionCounter())
}
