package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState

/** Emits the given products state flow, or a single [ProductsState.Unspecified] when there is none. */
internal suspend fun FlowCollector<ProductsState>.emitProductsState(
    productsStateFlow: StateFlow<ProductsState>?
) = emitAll(productsStateFlow ?: flowOf(ProductsState.Unspecified))
