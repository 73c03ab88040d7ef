/*
 * Flow collector that, for each emitted MarkedProduct, stores it as the component's position and
 * then calls update with it and the component's current scannedQuantity.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.MarkedProduct

internal class SubscribeOnPositionCollector(private val component: DefaultMarkedProductComponent) :
    FlowCollector<MarkedProduct> {
    override suspend fun emit(value: MarkedProduct) {
        component.position = value
        component.update(value, component.scannedQuantity)
    }
}
