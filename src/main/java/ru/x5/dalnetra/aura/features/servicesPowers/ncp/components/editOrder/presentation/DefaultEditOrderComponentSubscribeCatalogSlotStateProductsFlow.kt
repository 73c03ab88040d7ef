package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import com.arkivanov.decompose.router.slot.ChildSlot
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder

/** Products state of the active slot child, or null when the child holds none. */
internal fun ChildSlot<*, EditOrderComponent.Child>.productsStateOf(): StateFlow<ProductsState>? =
    child?.instance.let { it as? ProductsStateHolder }?.productsState
