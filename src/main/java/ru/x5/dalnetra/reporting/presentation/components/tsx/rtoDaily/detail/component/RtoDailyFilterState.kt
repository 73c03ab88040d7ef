/*
 * Holds the list filters as one immutable value, with an optional date range and sort that are
 * unset by default and a page size of 30.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailySortUi

data class RtoDailyFilterState(
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
    val sort: RtoDailySortUi? = null,
    val pageSize: Int = 30,
)
