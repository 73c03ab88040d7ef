/*
 * Load status of the product table, where an empty result has its own Empty state apart from
 * Content and Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsDetailUI

sealed interface ExpiresProductsTableState {

    data object Loading : ExpiresProductsTableState

    /**
     * The flags default to false and mark paging, refresh or the last page while the current rows
     * stay shown.
     */
    data class Content(
        val ui: ExpiresProductsDetailUI,
        val endReached: Boolean = false,
        val isPaging: Boolean = false,
        val isRefreshing: Boolean = false,
    ) : ExpiresProductsTableState

    data object Empty : ExpiresProductsTableState

    data object Error : ExpiresProductsTableState
}
