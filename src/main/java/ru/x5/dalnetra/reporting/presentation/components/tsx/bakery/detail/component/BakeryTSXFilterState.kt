/*
 * Holds one immutable set of filter, sort and paging choices for a bakery detail list; by default
 * it asks for page 1 of 30 rows, with no period, program or sort chosen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXSortUI

data class BakeryTSXFilterState(
    val page: Int = 1,
    val isCompleted: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val selectedProgram: List<MultipleSelectionItem>? = null,
    val sort: BakeryTSXSortUI? = null,
    val programs: List<String> = emptyList(),
    val pageSize: Int = 30
)
