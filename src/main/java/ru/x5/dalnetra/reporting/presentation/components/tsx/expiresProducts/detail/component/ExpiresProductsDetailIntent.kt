/*
 * Intents the expiring-products detail component accepts: initial load, pull-to-refresh, retry
 * after an error, back, and requests to show the UI1 and filter selections. It also accepts
 * toggling sort on a field and loading the next page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsOrderFieldUI

sealed interface ExpiresProductsDetailIntent : UiIntent {
    data object Init : ExpiresProductsDetailIntent

    data object PullToRefresh : ExpiresProductsDetailIntent

    data object RetryClicked : ExpiresProductsDetailIntent

    data object BackClicked : ExpiresProductsDetailIntent

    data object ShowUI1Selection : ExpiresProductsDetailIntent

    data object ShowFilterSelection : ExpiresProductsDetailIntent

    /**
     * The only intent that carries data: the column whose sort is toggled.
     */
    data class ToggleSort(val field: ExpiresProductsOrderFieldUI) : ExpiresProductsDetailIntent

    data object LoadMore : ExpiresProductsDetailIntent
}
