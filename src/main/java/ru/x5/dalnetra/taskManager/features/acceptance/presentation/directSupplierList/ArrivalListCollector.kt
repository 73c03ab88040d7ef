/*
 * Stores each emitted arrival list on the component, then rebuilds the displayed list from it
 * using the component's current sort type, filter and search.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival

internal class ArrivalListCollector(
    private val component: DefaultDSListComponent
) : FlowCollector<List<DSArrival>> {

    override suspend fun emit(value: List<DSArrival>) {
        with(component) {
            arrivals = value
            updateList(value, sortType, filter, search)
        }
    }

}
