/*
 * Holds the chosen sort, with null meaning unsorted, and the page size, which defaults to 30.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5SortUi

data class RtoDailyFilterState(
    val sort: RtoDailyTS5SortUi? = null,
    val pageSize: Int = 30,
)
