/*
 * Holds the filter for the losses detail view: an optional date range, an optional sort and a page
 * size that defaults to 30.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

data class LossesTSHDFilterState(
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
    val sort: LossesSortUi? = null,
    val pageSize: Int = 30
)
