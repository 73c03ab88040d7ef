/*
 * Defines the MVI contract for a calendar that picks a date range. State holds the shown month,
 * the chosen bounds, optional limits, the week start and the day cells, and derives whether paging
 * is allowed. Intents set, page, pick and apply, and Output carries the applied range outward.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.component

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.DayCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth

/** Выбор диапазона дат в календаре. */
interface CalendarDatePickerComponent :
    MviComponent<CalendarDatePickerComponent.Intent, CalendarDatePickerComponent.State, CalendarDatePickerComponent.Effect> {

    data class State(
        val currentMonth: YearMonth,
        val from: LocalDate?,
        val to: LocalDate?,
        val minDate: LocalDate?,
        val maxDate: LocalDate?,
        val firstDayOfWeek: DayOfWeek,
        val cells: List<DayCell>,
    ) : UiState {
        /**
         * Drops the day from minDate so it can be compared with currentMonth; null when there is
         * no lower limit.
         */
        val minMonth = minDate?.let { YearMonth(it.year, it.month.number) }
        val maxMonth = maxDate?.let { YearMonth(it.year, it.month.number) }
        /**
         * Without a limit paging back is allowed; otherwise only while currentMonth is strictly
         * after minMonth, so with minMonth at month 3, month 4 allows it and month 3 does not.
         */
        val canGoPrevious = minMonth?.let { currentMonth > it } ?: true
        val canGoNext = maxMonth?.let { currentMonth < it } ?: true
    }

    sealed interface Intent : UiIntent {
        /** Извне задать начальное значение. */
        data class SetSelected(val from: LocalDate?, val to: LocalDate?) : Intent

        /** Перейти к следующему месяцу. */
        data object NextMonth : Intent

        data object PrevMonth : Intent

        data class Select(val date: LocalDate) : Intent

        data object Apply : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Output {
        /**
         * Either end of the applied range may be null.
         */
        data class Applied(val from: LocalDate?, val to: LocalDate?) : Output
    }
}
