/*
 * Describes what an expanded row shows: Loading, Error, Content holding its PromoEmployeeItemUi
 * items, or Empty when nothing came back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoEmployeeItemUi

sealed interface ExpandedRowState {
    data object Loading : ExpandedRowState

    data object Error : ExpandedRowState

    data class Content(val data: List<PromoEmployeeItemUi>) : ExpandedRowState

    data object Empty : ExpandedRowState
}
