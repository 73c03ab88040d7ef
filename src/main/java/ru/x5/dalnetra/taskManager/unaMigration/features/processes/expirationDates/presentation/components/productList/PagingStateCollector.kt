/*
 * Maps each emitted product PagingState onto the product list component's UI state through
 * updateState. Append events replace the shown items and leave the loading flags and error
 * untouched. Refresh events split by load state into error, loading and success branches. Every
 * branch except Loading also resets expandedCardIds from the component's merchantsIds, with an
 * empty list when that is null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product

private class PagingStateCollector(
    private val component: DefaultExpirationDateProductListComponent,
) : FlowCollector<PagingState<Product>> {

    override suspend fun emit(value: PagingState<Product>) {
        when (val event = value.event) {
            is PagingEvent.Append -> {
                // Items are wrapped as ProductItem and built into a snapshot state list from
                // value.items as a whole, so products is replaced, not extended.
                val productItems = value.items.map { ExpirationDateProductListComponent.ProductItem(it) }.toMutableStateList()
                // Append keeps isEmpty, isInitialLoading and error exactly as they were in the
                // previous state.
                component.updateState(component) { prevState ->
                    prevState.copy(
                        expandedCardIds = component.merchantsIds ?: emptyList(),
                        products = PagingUiState(
                            event = event,
                            items = productItems,
                        ),
                    )
                }
            }

            is PagingEvent.Refresh -> {
                when (val loadState = event.loadState) {
                    is PagingLoadState.Error -> {
                        // The error branch marks the list empty and ends the initial load, but it
                        // keeps the previously stored products; error is set to a default UiError.
                        component.updateState(component) { prevState ->
                            prevState.copy(
                                isEmpty = true,
                                isInitialLoading = false,
                                expandedCardIds = component.merchantsIds ?: emptyList(),
                                error = UiError(),
                            )
                        }
                    }

                    PagingLoadState.Loading -> {
                        // Loading shows the initial loader and clears any earlier error; products
                        // and expandedCardIds keep their previous values.
                        component.updateState(component) {
                            it.copy(
                                isEmpty = false,
                                isInitialLoading = true,
                                error = null,
                            )
                        }
                    }

                    is PagingLoadState.Success -> {
                        // Success swaps in the refreshed items and clears the error; isEmpty is
                        // set to false here whatever the number of items.
                        val productItems = value.items.map { ExpirationDateProductListComponent.ProductItem(it) }.toMutableStateList()
                        component.updateState(component) { prevState ->
                            prevState.copy(
                                isEmpty = false,
                                isInitialLoading = false,
                                expandedCardIds = component.merchantsIds ?: emptyList(),
                                products = PagingUiState(
                                    event = event,
                                    items = productItems,
                                ),
                                error = null,
                            )
                        }
                    }
                }
            }
        }
    }
}
