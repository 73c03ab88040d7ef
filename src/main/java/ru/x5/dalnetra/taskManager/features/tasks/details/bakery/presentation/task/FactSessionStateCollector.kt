/*
 * Flow collector that passes each emitted fact session state to the bakery task component's state
 * holder, with one call per emission in arrival order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState

internal class FactSessionStateCollector(
    private val component: DefaultBakeryTaskComponent,
) : FlowCollector<BakeryFactSessionState> {

    override suspend fun emit(factSessionState: BakeryFactSessionState) {
        component.stateHolder.setFactSessionState(factSessionState)
    }
}
