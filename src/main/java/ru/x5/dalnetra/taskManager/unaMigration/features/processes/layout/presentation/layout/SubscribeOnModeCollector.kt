/*
 * Applies each emitted layout mode to the component, marks the mode ready, redraws the layout
 * state from current products and filters, and reloads products in hall mode.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutMode

internal class SubscribeOnModeCollector(
    private val component: DefaultUnaMigrationLayoutComponent
) : FlowCollector<LayoutMode> {
    override suspend fun emit(value: LayoutMode) {
        component.mode = value
        component.isModeReady = true

        // The product list passed is filtered, while the count passed last is the unfiltered
        // total.
        component.updateLayoutState(
            component.mode,
            component.filterProducts(component.products),
            component.filters,
            null,
            component.products.size
        )

        // Only HALL triggers a reload; any other mode reuses the products the component already
        // holds.
        if (component.mode == LayoutMode.HALL) {
            component.loadProducts()
        }
    }
}
