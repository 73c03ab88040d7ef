/*
 * Immutable filter and paging settings for a local inventory detail view, defaulting to page 1
 * with 30 items per page, not completed, and no sort or period.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventorySortUi

/**
 * A null sort or period means none is chosen; copy() can change one setting, such as the page, and
 * keep the rest.
 */
data class LocalInventoryFilterState(
    val page: Int = 1,
    val isCompleted: Boolean = false,
    val sort: LocalInventorySortUi? = null,
    val selectedPeriod: CalendarItemUi? = null,
    val pageSize: Int = 30
)
