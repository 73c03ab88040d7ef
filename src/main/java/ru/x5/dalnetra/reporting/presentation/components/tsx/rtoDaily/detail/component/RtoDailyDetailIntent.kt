/*
 * Actions the detail component accepts: paging, two kinds of refresh, filter changes, toggling
 * sort on a field, and opening the period calendar sheet.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoSort
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyOrderFieldUi

sealed interface RtoDailyDetailIntent : UiIntent {

    data object LoadMore : RtoDailyDetailIntent

    data object PullToRefresh : RtoDailyDetailIntent

    data object Refresh : RtoDailyDetailIntent

    /**
     * With its defaults, a bare SetFilters() carries no dates and no sort, and a page size of
     * DEFAULT_PAGE_SIZE (30).
     */
    data class SetFilters(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
        val sort: RtoSort? = null,
        val pageSize: Int = DEFAULT_PAGE_SIZE,
    ) : RtoDailyDetailIntent

    /**
     * Carries only the field, with no direction, so the resulting sort order is decided by whoever
     * handles the intent.
     */
    data class ToggleSort(
        val field: RtoDailyOrderFieldUi,
    ) : RtoDailyDetailIntent

    data object OpenCalendarSheetPeriod : RtoDailyDetailIntent
}
