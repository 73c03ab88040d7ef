/*
 * Passes each collected flag to the component's back-handler update, so collecting a flag flow
 * keeps the handler in step with it.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import kotlinx.coroutines.flow.FlowCollector

internal class BackHandlerUpdater(private val component: DefaultInventoryComponent) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        component.updateBackHandler(value)
    }
}
