/*
 * Lays out one calendar month as a header row followed by full weeks of seven equal cells. The
 * first grid date comes from the column where the month's first day falls in daysOfWeek. The
 * caller's monthContainer wraps the grid and supplies its padding, and DefaultMonthContainer
 * supplies the screen's side offsets.
 */
package ru.x5.mrm.composeUiComponents.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.DayOfWeek
import java.time.YearMonth
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.calendar.day.DayState

private const val DAYS_IN_WEEK = 7

/**
 * One month of the calendar: the week header and the days in weeks, ordered by [daysOfWeek]. Days
 * of the adjacent months fill the first and last week, or stay empty without [showAdjacentMonths].
 */
@Composable
fun LazyItemScope.MonthContent(
    month: YearMonth,
    calendarState: CalendarState,
    showAdjacentMonths: Boolean,
    daysOfWeek: List<DayOfWeek>,
    dayContent: @Composable BoxScope.(DayState) -> Unit,
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit,
    monthContainer: @Composable (@Composable (PaddingValues) -> Unit) -> Unit,
) {
    val firstDay = month.atDay(1)
    // A weekday that is missing from daysOfWeek gives indexOf -1, which is coerced to 0 so the
    // month starts in the first column.
    val offset = daysOfWeek.indexOf(firstDay.dayOfWeek).coerceAtLeast(0)
    // Ceiling division over the filled cells: a 31-day month that starts in column 2 takes (2 + 31
    // + 6) / 7 = 5 weeks.
    val weeks = (offset + month.lengthOfMonth() + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK
    // The grid starts offset days before the 1st. With a Monday-first week and a Wednesday 1st, it
    // starts on the previous Monday.
    val gridStart = firstDay.minusDays(offset.toLong())

    // fillParentMaxWidth makes each month as wide as the lazy list's viewport.
    Box(modifier = Modifier.fillParentMaxWidth()) {
        monthContainer { paddingValues ->
            Column(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
                Box(modifier = Modifier.fillMaxWidth()) { weekHeader(daysOfWeek) }
                repeat(weeks) { week ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Cells are numbered row by row: week 1, day 3 shows gridStart plus 10
                        // days.
                        repeat(DAYS_IN_WEEK) { day ->
                            val dayState = DayState(
                                date = gridStart.plusDays((week * DAYS_IN_WEEK + day).toLong()),
                                month = month,
                                selectionState = calendarState.selectionState,
                            )
                            // Every cell keeps its weight even when it stays empty, so the columns
                            // stay aligned under the header.
                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                if (showAdjacentMonths || dayState.isFromCurrentMonth()) {
                                    dayContent(dayState)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Gives the month grid the screen's side offsets. */
@Composable
fun DefaultMonthContainer(content: @Composable (PaddingValues) -> Unit) {
    content(PaddingValues(horizontal = AppTheme.dimens.offset.side))
}
