/*
 * Actions the losses detail component accepts: initial load, refresh, pull-to-refresh, loading the
 * next page, toggling sort, replacing filters and opening the period calendar sheet.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesSort
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi

sealed interface LossesTSHDDetailIntent : UiIntent {
    data class ToggleSort(val field: LossesOrderFieldUi) : LossesTSHDDetailIntent
    /**
     * Dates and sort default to null when omitted. pageSize has no default, so callers must pass
     * it, for example DEFAULT_PAGE_SIZE.
     */
    data class SetFilters(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
        val sort: LossesSort? = null,
        val pageSize: Int,
    ) : LossesTSHDDetailIntent

    data object PullToRefresh : LossesTSHDDetailIntent
    data object LoadMore : LossesTSHDDetailIntent
    data object OpenCalendarSheetPeriod : LossesTSHDDetailIntent
    data object Refresh : LossesTSHDDetailIntent
    data object Init : LossesTSHDDetailIntent
}
