/*
 * Keeps a calendar's current month and its scrolling list of months in step. MonthState holds the
 * month as Compose state, and MonthListState bounds it by the constraints and maps months to list
 * indices. rememberMonthListState runs two effects: one scrolls the list when the month changes,
 * and the other copies the visible month back when a scroll stops.
 */
package ru.x5.mrm.composeUiComponents.calendar.month

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.filter
import ru.x5.mrm.composeUiComponents.calendar.CalendarConstraints

/** The month a calendar shows. */
@Stable
class MonthState(initialMonth: YearMonth) {
    var currentMonth: YearMonth by mutableStateOf(initialMonth)
}

/** Opens at the month of this date, or at the current month when there is none. */
@Composable
fun LocalDate?.rememberMonthState(): MonthState {
    val date = this
    // remember has no key, so a later change of the date does not move the month.
    return remember { MonthState(date?.let { YearMonth.from(it) } ?: YearMonth.now()) }
}

/**
 * The months of the constraints as a scrolling list, kept in step with [monthState]: a change of
 * the current month scrolls the list, and a settled scroll makes the shown month the current one.
 */
@Stable
class MonthListState(
    val monthState: MonthState,
    private val constraints: CalendarConstraints,
    val listState: LazyListState,
) {
    val months: List<YearMonth> get() = constraints.months

    /**
     * Both ends are inclusive, so the start and end months are themselves selectable.
     */
    fun isMonthSelectable(month: YearMonth): Boolean =
        !month.isBefore(constraints.start) && !month.isAfter(constraints.end)

    fun canGoToPrevMonth(): Boolean = isMonthSelectable(monthState.currentMonth.minusMonths(1))

    fun canGoToNextMonth(): Boolean = isMonthSelectable(monthState.currentMonth.plusMonths(1))

    /**
     * Outside the constraints the call does nothing.
     */
    fun goToPrevMonth() {
        if (canGoToPrevMonth()) monthState.currentMonth = monthState.currentMonth.minusMonths(1)
    }

    fun goToNextMonth() {
        if (canGoToNextMonth()) monthState.currentMonth = monthState.currentMonth.plusMonths(1)
    }

    /**
     * A month that is missing from the list maps to the last index when it lies after the last
     * month, and to 0 otherwise. With January to June listed, August gives 5 and any month before
     * January gives 0.
     */
    internal fun indexOf(month: YearMonth): Int =
        months.indexOf(month).takeIf { it >= 0 }
            ?: if (months.isNotEmpty() && month.isAfter(months.last())) months.lastIndex else 0
}

@Composable
fun rememberMonthListState(
    monthState: MonthState,
    constraints: CalendarConstraints,
): MonthListState {
    val listState = rememberLazyListState()
    val state = remember { MonthListState(monthState, constraints, listState) }
    LaunchedEffect(state) {
        snapshotFlow { monthState.currentMonth }.collect { month ->
            val index = state.indexOf(month)
            // The scroll is skipped when the list already shows the month, so a change that came
            // from scrolling does not scroll again.
            if (listState.firstVisibleItemIndex != index) listState.scrollToItem(index)
        }
    }
    LaunchedEffect(state) {
        // Reacts only when a scroll ends, so the month does not change on every frame of a drag or
        // fling.
        snapshotFlow { listState.isScrollInProgress }
            .filter { !it }
            .collect {
                state.months.getOrNull(listState.firstVisibleItemIndex)?.let { shown ->
                    if (shown != monthState.currentMonth) monthState.currentMonth = shown
                }
            }
    }
    return state
}
