/*
 * Header load states in which only Content carries data, while Loading and Error are singletons
 * that hold nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsHeaderUi

sealed interface ExpiredProductsHeaderState {
    data object Loading : ExpiredProductsHeaderState
    data object Error : ExpiredProductsHeaderState
    data class Content(
        val data: ExpiredProductsHeaderUi,
    ) : ExpiredProductsHeaderState
}
