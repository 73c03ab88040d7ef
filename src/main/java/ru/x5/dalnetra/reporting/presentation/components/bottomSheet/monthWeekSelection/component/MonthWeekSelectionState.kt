/*
 * Immutable UI state of the month/week sheet: its display phase, the chosen period and slice
 * filter, and calendar items grouped by slice.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

/**
 * Phase, filter and slicesInfo default to Loading, UNDEFINED and an empty map; every other field
 * has no default and must be given at construction.
 */
data class MonthWeekSelectionState(
    val sheetState: MonthWeekSelectionSheetState = MonthWeekSelectionSheetState.Loading,
    val selectedPeriod: CalendarItemUi?,
    val firstVariantDescription: String?,
    val selectedSliceFilter: CalendarSlice = CalendarSlice.UNDEFINED,
    val slicesInfo: Map<CalendarSlice, List<CalendarItemUi>> = emptyMap(),
    val monthsDepth: Int,
    val weeksDepth: Int,
    val skip: Int,
    val showFilters: Boolean,
) : UiState
