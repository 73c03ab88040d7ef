/*
 * Closed set of intents the month/week selection sheet accepts; because the interface is sealed, a
 * when over them can be exhaustive without an else branch.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

sealed interface MonthWeekSelectionIntent : UiIntent {
    data object Init : MonthWeekSelectionIntent

    data object Refresh : MonthWeekSelectionIntent

    /**
     * The period is nullable, so this intent can also carry no selection at all.
     */
    data class SetSelectedPeriod(val selectedPeriod: CalendarItemUi?) : MonthWeekSelectionIntent
    data class SetSelectedFilter(val sliceFilter: CalendarSlice) : MonthWeekSelectionIntent

    data object Apply : MonthWeekSelectionIntent
}
