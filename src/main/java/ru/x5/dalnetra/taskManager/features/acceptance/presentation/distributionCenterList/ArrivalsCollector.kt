/*
 * Stores each emitted list of DC arrivals on the component's arrivals field, then folds the same
 * list into the screen state through updateList.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList.DCArrival

private class ArrivalsCollector(
    private val component: DefaultDCListComponent
) : FlowCollector<List<DCArrival>> {

    override suspend fun emit(value: List<DCArrival>) {
        component.arrivals = value
        with(component) {
            updateState { prev -> updateList(prev, value) }
        }
    }
}
