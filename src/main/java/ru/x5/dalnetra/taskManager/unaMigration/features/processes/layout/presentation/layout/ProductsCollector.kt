/*
 * Receives each emitted product list, stores it on the component and sets the ready flag. It then
 * builds a new layout state from the filtered list, the current mode and filters, and the id of a
 * product to scroll to.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct

private class ProductsCollector(
    private val component: DefaultUnaMigrationLayoutComponent
) : FlowCollector<List<LayoutProduct>> {
    override suspend fun emit(value: List<LayoutProduct>) {
        component.products = value
        component.areProductsReady = true
        val mode = component.mode
        val list = component.filterProducts(component.products)
        val filters = component.filters
        val plu = component.scrollToAddedProductPlu
        // Null when no product has that plu, which leaves nothing to scroll to.
        val sc = component.products.firstOrNull { it.plu == plu }?.id
        // Taken from the unfiltered list, so it is larger than list.size whenever filters hide
        // products.
        val listSize = component.products.size
        component.updateLayoutState(mode, list, filters, sc, listSize)

        // Cleared after use so the scroll target applies to one emission only. Later emissions
        // scroll only if a new plu is set first.
        component.scrollToAddedProductPlu = null
    }
}
