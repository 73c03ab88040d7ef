/*
 * Bundles the filter, sort and paging settings for the fish detail screen into one immutable
 * value.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXSortUI

/**
 * Every field has a default, so FishTSXFilterState() means page 1 with 30 rows per page and no
 * period, program selection or sort; any change is made through copy().
 */
data class FishTSXFilterState(
    val page: Int = 1,
    val isCompleted: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val selectedProgram: List<MultipleSelectionItem>? = null,
    val sort: FishTSXSortUI? = null,
    val programs: List<String> = emptyList(),
    val pageSize: Int = 30,
)
