/*
 * Status of the whole product list when it has no items to show: unspecified, empty, or failed
 * loading.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model

sealed interface ProductsState {

    data object Unspecified : ProductsState

    data object Empty : ProductsState

    data object ErrorLoadingProducts : ProductsState
}
