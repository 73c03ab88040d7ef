/*
 * Keeps the paging, sort and period choices for the cafe front margin detail screen in one
 * immutable data class, so a change means making a new instance, for example with copy().
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSortUI

/**
 * By default this starts at page 1 with 30 items per page, and both sort and selectedPeriod are
 * null until something sets them.
 */
data class CafeFrontMarginFilterState(
    val page: Int = 1,
    val sort: CafeFrontMarginSortUI? = null,
    val selectedPeriod: CalendarItemUi? = null,
    val pageSize: Int = 30
)
