/*
 * Adapts the component to a FlowCollector, so each emitted Alcohol goes straight to
 * handlePositionUpdate in emission order.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol

internal class OrderDetailsCollector(
    private val component: DefaultAlcoholAcceptanceComponent
) : FlowCollector<Alcohol> {
    override suspend fun emit(value: Alcohol) {
        component.handlePositionUpdate(value)
    }
}
