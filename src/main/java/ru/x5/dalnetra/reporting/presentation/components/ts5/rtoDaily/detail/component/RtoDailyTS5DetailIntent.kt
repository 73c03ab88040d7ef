/*
 * User actions the detail component handles: a plain refresh, a pull-to-refresh, a toggle of one
 * column's sort, and a direct replacement of the filters.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5Sort
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5OrderFieldUi

sealed interface RtoDailyTS5DetailIntent : UiIntent {
    data object Refresh : RtoDailyTS5DetailIntent
    data object PullToRefresh : RtoDailyTS5DetailIntent
    data class ToggleSort(val field: RtoDailyTS5OrderFieldUi) : RtoDailyTS5DetailIntent
    /**
     * Carries the domain sort type, while RtoDailyFilterState stores the UI sort type, so a
     * conversion sits between them; the pageSize default repeats the literal 30.
     */
    data class SetFilters(
        val sort: RtoDailyTS5Sort? = null,
        val pageSize: Int = 30,
    ) : RtoDailyTS5DetailIntent
}
