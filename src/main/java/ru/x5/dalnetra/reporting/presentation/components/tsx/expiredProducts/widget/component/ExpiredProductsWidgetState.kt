/*
 * Four exclusive states for the expired-products widget; Content carries no data, so displayed
 * values must come from elsewhere.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component

sealed interface ExpiredProductsWidgetState {

    data object Loading : ExpiredProductsWidgetState

    data object Error : ExpiredProductsWidgetState

    data object Empty : ExpiredProductsWidgetState

    data object Content : ExpiredProductsWidgetState
}
