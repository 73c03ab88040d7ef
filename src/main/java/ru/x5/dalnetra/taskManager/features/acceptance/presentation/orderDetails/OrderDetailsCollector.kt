/*
 * Stores each emitted OrderDetails on the component, swaps its positions for a Compose state list,
 * then rebuilds the displayed data with the component's current filter.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import androidx.compose.runtime.mutableStateListOf

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.OrderDetails

internal class OrderDetailsCollector(private val model: DefaultOrderDetailsComponent) : FlowCollector<OrderDetails> {
    override suspend fun emit(value: OrderDetails) {
        model.orderDetails = value
        // This mutates the emitted object itself, since it was just assigned.
        model.orderDetails.positions = mutableStateListOf(*value.positions.toTypedArray())
        model.setData(model.orderDetails, model.filterType)
    }
}
