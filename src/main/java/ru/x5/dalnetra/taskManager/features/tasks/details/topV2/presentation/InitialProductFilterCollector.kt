/*
 * Replaces the products of each incoming TopTask with the output of the component's initial status
 * filter, then emits the changed copy downstream.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask

class InitialProductFilterCollector<T>(
    private val downstream: FlowCollector<TopTask>,
    private val component: DefaultTopTaskV2Component
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a TopTask throws ClassCastException here, whatever T is.
        value as TopTask
        downstream.emit(
            value.copy(
                products = component.initialFilterProductsByStatusUseCase(value.products)
            )
        )
    }
}
