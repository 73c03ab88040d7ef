/*
 * Lists every user or lifecycle action the detail component accepts, from initial load and
 * refreshes to filtering, sort toggling and paging.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklySort
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyOrderFieldUi

sealed interface QuicklyDetailIntent : UiIntent {
    data object Init : QuicklyDetailIntent
    data object Refresh : QuicklyDetailIntent
    data object PullToRefresh : QuicklyDetailIntent
    /**
     * Sort may be omitted and then defaults to null, while a page size must always be given.
     */
    data class SetFilters(
        val sort: QuicklySort? = null,
        val pageSize: Int,
    ) : QuicklyDetailIntent

    /**
     * Carries only the tapped column, not a direction.
     */
    data class ToggleSort(val field: QuicklyOrderFieldUi) : QuicklyDetailIntent
    data object LoadMore : QuicklyDetailIntent
}
