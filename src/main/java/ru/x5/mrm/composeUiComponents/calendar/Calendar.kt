/*
 * Draws a calendar in Jetpack Compose: Calendar and HeadlessCalendar both delegate to BaseCalendar
 * and differ only in whether the default month header is drawn. BaseCalendar orders the weekdays
 * by the locale's first day of the week, draws the month header and then a horizontally scrolling,
 * snapping LazyRow with one MonthContent per month. The row, its snapping and the header all read
 * the same calendarState.monthListState, so scroll position and month list come from that one
 * object.
 */
package ru.x5.mrm.composeUiComponents.calendar

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Locale
import ru.x5.mrm.composeUiComponents.calendar.day.DayState
import ru.x5.mrm.composeUiComponents.calendar.month.MonthListState

/**
 * Fills every BaseCalendar slot with the default content, and passes onSelectionChange to each day
 * as that day's click callback.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun Calendar(
    modifier: Modifier = Modifier,
    calendarState: CalendarState = rememberCalendarState(),
    colors: CalendarColors = CalendarDefaults.calendarColors(),
    showAdjacentMonths: Boolean = true,
    onSelectionChange: (List<LocalDate>) -> Unit,
) {
    BaseCalendar(
        modifier = modifier,
        calendarState = calendarState,
        showAdjacentMonths = showAdjacentMonths,
        dayContent = { dayState ->
            DefaultDayContent(
                state = dayState,
                colors = colors,
                onClick = onSelectionChange,
            )
        },
        monthHeader = { monthState ->
            DefaultMonthHeaderContent(monthListState = monthState, colors = colors)
        },
        weekHeader = { daysOfWeek ->
            DefaultWeekHeaderContent(
                daysOfWeek = daysOfWeek,
                colors = colors,
            )
        },
        monthContainer = { content ->
            DefaultMonthContainer(content = content)
        },
    )
}

/**
 * Matches Calendar except that monthHeader is an empty lambda, so nothing is drawn above the month
 * row.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun HeadlessCalendar(
    modifier: Modifier = Modifier,
    calendarState: CalendarState = rememberCalendarState(),
    colors: CalendarColors = CalendarDefaults.calendarColors(),
    showAdjacentMonths: Boolean = true,
    onSelectionChange: (List<LocalDate>) -> Unit,
) {
    BaseCalendar(
        modifier = modifier,
        calendarState = calendarState,
        showAdjacentMonths = showAdjacentMonths,
        dayContent = { dayState ->
            DefaultDayContent(
                state = dayState,
                colors = colors,
                onClick = onSelectionChange,
            )
        },
        monthHeader = {},
        weekHeader = { daysOfWeek ->
            DefaultWeekHeaderContent(
                daysOfWeek = daysOfWeek,
                colors = colors,
            )
        },
        monthContainer = { content ->
            DefaultMonthContainer(content = content)
        },
    )
}

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun BaseCalendar(
    modifier: Modifier = Modifier,
    calendarState: CalendarState,
    showAdjacentMonths: Boolean = true,
    dayContent: @Composable BoxScope.(DayState) -> Unit,
    monthHeader: @Composable ColumnScope.(MonthListState) -> Unit,
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit,
    monthContainer: @Composable (@Composable (PaddingValues) -> Unit) -> Unit,
) {
    // This is read on every recomposition, but the remember below is keyed on it, so the ordered
    // list is rebuilt only when the locale's first day changes.
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    // Week days ordered so that the locale's first day of the week comes first
    val daysOfWeek =
        remember(firstDayOfWeek) { DayOfWeek.entries.toTypedArray().rotateRight(7 - firstDayOfWeek.ordinal) }

    // Built on the same listState the LazyRow uses, so a fling comes to rest on an item boundary,
    // that is, on a whole month.
    val listFlingBehavior = rememberSnapFlingBehavior(calendarState.monthListState.listState)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drawn once above the row rather than per month; it gets the whole list state so it can
        // follow scrolling.
        monthHeader(calendarState.monthListState)
        LazyRow(
            state = calendarState.monthListState.listState,
            verticalAlignment = Alignment.Top,
            flingBehavior = listFlingBehavior
        ) {
            // Every month is given the same state, ordered weekdays and slot lambdas, so the slots
            // decide how each month looks.
            items(calendarState.monthListState.months) { month ->
                MonthContent(
                    month = month,
                    calendarState = calendarState,
                    showAdjacentMonths = showAdjacentMonths,
                    daysOfWeek = daysOfWeek,
                    dayContent = dayContent,
                    weekHeader = weekHeader,
                    monthContainer = monthContainer
                )
            }
        }
    }
}

/**
 * Moves the last n elements to the front. With the weekday array and n = 1 (a Sunday-first
 * locale), you get Sunday followed by Monday through Saturday. With n = 7 (Monday-first), you get
 * the original order. BaseCalendar only passes values from 1 to 7. Negative n makes takeLast
 * throw, and n larger than the size returns the array unchanged.
 */
fun <T> Array<T>.rotateRight(n: Int): List<T> =
    this.takeLast(n) + this.dropLast(n)
