/*
 * Defines the four states of the expired-products table: loading, empty, error, or content
 * carrying the ready table data to render.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsTableUi

/**
 * Состояния таблицы Просроченная продукция
 */
sealed interface ExpiredProductsTableState {
    data object Loading : ExpiredProductsTableState
    data object Empty : ExpiredProductsTableState
    data object Error : ExpiredProductsTableState
    data class Content(
        val data: ExpiredProductsTableUi
    ) : ExpiredProductsTableState
}
