/*
 * Copies each emitted shelf-status filter into the component's state, so the screen state follows
 * the filter flow being collected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf

internal class FilterByProductStatusShelfCollector(private val component: DefaultTopTaskV2Component) :
    FlowCollector<FilterByProductStatusShelf> {
    override suspend fun emit(value: FilterByProductStatusShelf) {
        component.updateStateBy {
            // Only the filter field changes; every other state field is carried over by copy.
            copy(filterByProductStatusShelf = value)
        }
    }
}
