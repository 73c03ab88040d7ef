/*
 * The sheet's three mutually exclusive display phases, each a singleton data object.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component

sealed interface MonthWeekSelectionSheetState {
    data object Loading : MonthWeekSelectionSheetState
    data object Content : MonthWeekSelectionSheetState
    data object Error : MonthWeekSelectionSheetState
}
