/*
 * Feeds each paging emission into the component. Successful loads pass through updateProductsList
 * and, when no filter is set, also reset the edited list and a copied baseline. Other load states
 * go into state unchanged.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

internal class ProductsFlowCollector(
    private val component: DefaultInventoryLocalEditComponent
) : FlowCollector<PagingState<InventoryLocalProduct>> {

    override suspend fun emit(pagingState: PagingState<InventoryLocalProduct>) {
        if (pagingState.event.loadState is PagingLoadState.Success) {
            component.products = component.updateProductsList(pagingState.items)

            // Only an unfiltered load resets the baselines, so a filtered page never replaces
            // them. originalProducts takes copy() of each loaded item, so a load of 3 items yields
            // 3 new objects separate from the loaded ones, while editedProducts shares the
            // products list itself.
            if (component.filter.isEmpty()) {
                component.editedProducts = component.products
                component.originalProducts = pagingState.items.map { it.copy() }
            }

            with(component) {
                updateState { state -> state.update(pagingState.copy(items = products), highlightProductPlu) }
            }
        } else {
            with(component) {
                updateState { state -> state.update(pagingState, highlightProductPlu) }
            }
        }
        // The pending PLU (set before a scanned product is inserted) is used by one emission
        // only; later emissions pass null and clear the highlight.
        component.highlightProductPlu = null
    }
}
