/*
 * User actions the bakery detail component accepts: requesting info text, sorting by a field,
 * opening a product, retrying, pulling to refresh and going back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryOrderFieldUi

sealed interface BakeryDetailIntent : UiIntent {
    data class GetInfo(val info: String) : BakeryDetailIntent

    /**
     * Carries only the field; the sort direction is not part of this intent.
     */
    data class SortBy(val sortBy:BakeryOrderFieldUi):BakeryDetailIntent

    data class GetProductInfo(val product:BakeryDetailCategoryUI):BakeryDetailIntent

    data object RetryClicked : BakeryDetailIntent

    data object PullToRefresh : BakeryDetailIntent

    data object BackClicked : BakeryDetailIntent
}
