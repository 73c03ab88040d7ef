/*
 * Actions the detail screen sends to its component: startup and refresh triggers, paging, group
 * selection, and sort or filter changes. Object intents carry no data, while class intents carry
 * the column to sort by or the new filter values.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSort
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderFieldUi

sealed interface GoodsWithoutMovementDetailIntent : UiIntent {
    data object Init : GoodsWithoutMovementDetailIntent
    data object Refresh : GoodsWithoutMovementDetailIntent
    data object PullToRefresh : GoodsWithoutMovementDetailIntent
    data object LoadMore : GoodsWithoutMovementDetailIntent
    data object ShowGoodsGroupSelection : GoodsWithoutMovementDetailIntent

    data class ToggleSort(val field: GoodsWithoutMovementOrderFieldUi) : GoodsWithoutMovementDetailIntent
    /**
     * Sort defaults to null, so a caller can leave the sort unset but must always give pageSize.
     */
    data class SetFilters(val sort: GoodsWithoutMovementSort? = null, val pageSize: Int) : GoodsWithoutMovementDetailIntent
}
