/*
 * Sealed set of actions the detail component accepts, so a handler can match them exhaustively.
 * Only ToggleSort carries data: the field to sort by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionOrderFieldUI

sealed interface CafeProductionDetailIntent : UiIntent {
    data object Init : CafeProductionDetailIntent
    data object Refresh : CafeProductionDetailIntent
    data object PullToRefresh : CafeProductionDetailIntent
    data object OpenDaySheet : CafeProductionDetailIntent
    data class ToggleSort(val field: CafeProductionOrderFieldUI) : CafeProductionDetailIntent
    data object LoadMore : CafeProductionDetailIntent
    data object BackClicked : CafeProductionDetailIntent
}
