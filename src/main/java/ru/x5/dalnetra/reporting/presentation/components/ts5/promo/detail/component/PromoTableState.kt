/*
 * Four exclusive states for the promo table: loading, error, empty, or content carrying the
 * category rows to draw.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoCategoryUi

sealed interface PromoTableState {
    data object Loading: PromoTableState
    data object Error: PromoTableState
    data object Empty: PromoTableState
    data class Content(val data: List<PromoCategoryUi>): PromoTableState
}
