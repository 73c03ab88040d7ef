/*
 * Lists each intent the cooking detail screen can send: loading, refreshing, paging, sorting,
 * opening the day sheet and going back.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXOrderFieldUI

sealed interface CookingTSXDetailIntent : UiIntent {
    data object Init : CookingTSXDetailIntent
    data object Refresh : CookingTSXDetailIntent
    data object PullToRefresh : CookingTSXDetailIntent
    data object LoadMore : CookingTSXDetailIntent
    /**
     * The intent carries only the field and no sort order.
     */
    data class ToggleSort(val field: CookingTSXOrderFieldUI) : CookingTSXDetailIntent
    data object OpenDaySheet : CookingTSXDetailIntent
    data object BackClicked : CookingTSXDetailIntent
}
