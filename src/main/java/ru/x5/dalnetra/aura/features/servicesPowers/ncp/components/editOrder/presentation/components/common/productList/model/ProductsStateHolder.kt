/*
 * Exposes the observable product-list status together with a reload() request that refreshes it.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model

import kotlinx.coroutines.flow.StateFlow

interface ProductsStateHolder {

    val productsState: StateFlow<ProductsState>

    fun reload()
}
