/*
 * Renders one month of the schedule as a vertically scrollable calendar: a month-name header, a
 * row of weekday titles, and a grid of day cells laid out in rows of seven. The page type in the
 * state makes two choices: which month's name is shown (the current or the next, based on the
 * device clock) and which of the two day lists is drawn. The weekday titles follow the order of
 * DayOfWeek.entries, starting with Monday. The grid simply splits the day list into rows in list
 * order, so the columns match the titles only when the list starts on a Monday.
 */
package ru.x5.dalnetra.features.schedule.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import aura.features.schedule.presentation.generated.resources.Res
import aura.features.schedule.presentation.generated.resources.features_schedule__friday
import aura.features.schedule.presentation.generated.resources.features_schedule__monday
import aura.features.schedule.presentation.generated.resources.features_schedule__saturday
import aura.features.schedule.presentation.generated.resources.features_schedule__sunday
import aura.features.schedule.presentation.generated.resources.features_schedule__thursday
import aura.features.schedule.presentation.generated.resources.features_schedule__tuesday
import aura.features.schedule.presentation.generated.resources.features_schedule__wednesday

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

import kotlin.time.Clock

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.features.schedule.presentation.model.PageType
import ru.x5.dalnetra.features.schedule.presentation.model.UiSchedule
import ru.x5.dalnetra.features.schedule.presentation.model.UiScheduleDay
import ru.x5.dalnetra.features.schedule.presentation.ui.calendar.DayContainer

/**
 * Wraps the calendar in a column with the screen background and vertical scrolling. The scroll
 * state is remembered, so the scroll position survives recomposition.
 */
@Composable
fun ScheduleMonthContent(
    state: UiSchedule,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(HaloTheme.colors.onSecondary)
            .verticalScroll(rememberScrollState())
    ) {
        ScheduleCalendar(state)
    }
}

@Composable
fun ScheduleCalendar(state: UiSchedule, modifier: Modifier = Modifier) {
    // The month name is cached under state.type, so it is recomputed only when the page type
    // changes and other recompositions reuse the stored string.
    val monthName = remember(state.type) {
        // The date is taken in the device zone, so the month matches the one the user's clock
        // shows.
        val currentMonth: LocalDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        val month = when (state.type) {
            PageType.CURRENT_MONTH -> currentMonth
            // Adding a month to a date clamps the day to the target month's length, so 31 January
            // gives 28 or 29 February and December rolls over into January. The date always lands
            // in the intended month.
            PageType.NEXT_MONTH -> currentMonth.plus(DatePeriod(months = 1))
        }
        val format = LocalDateTimeFormat.MMMM
        month.format(format)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4)
    ) {
        MonthHeader(monthName)
        DaysOfWeekTitle()
        // This is the same state.type that picked the month name, so the header and the grid
        // always refer to the same month.
        when (state.type) {
            PageType.CURRENT_MONTH -> CalendarGrid(state.daysOfCurrentMonth)
            PageType.NEXT_MONTH -> CalendarGrid(state.daysOfNextMonth)
        }
    }
}

@Composable
private fun MonthHeader(month: String) {
    Text(
        text = month,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m4,
                vertical = HaloTheme.spacings.m8
            ),
        textAlign = TextAlign.Start,
        style = HaloTheme.typography.headlineSmall
    )
}

@Composable
private fun DaysOfWeekTitle() {
    Row(Modifier.fillMaxWidth()) {
        // Each title gets an equal weight, which gives seven equal columns, the same widths as the
        // day cells in the grid below.
        for (dayOfWeek in DayOfWeek.entries) {
            val shortName = dayOfWeek.getShortName()
            Text(
                text = shortName,
                modifier = Modifier
                    .weight(1f)
                    .padding(HaloTheme.spacings.m2),
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.textLineLarge
            )
        }
    }
}

@Composable
private fun CalendarGrid(
    schedule: List<UiScheduleDay>
) {
    // Days are grouped in list order, for example 35 days give five full rows. With 31 days the
    // last row holds three cells, and because each cell is weighted equally, those three split the
    // whole row width between them. An empty list draws no rows.
    val weeks = schedule.chunked(7)
    Column {
        weeks.forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                for (calendarDay in week) {
                    Box(Modifier.weight(1f)) {
                        DayContainer(calendarDay)
                    }
                }
            }
        }
    }
}

@Composable
private fun DayOfWeek.getShortName(): String {
    // The when covers every DayOfWeek entry, so no else branch is needed. The function must be
    // composable because stringResource reads the current resource environment.
    val dayOfWeekRes = when (this) {
        DayOfWeek.MONDAY -> stringResource(Res.string.features_schedule__monday)
        DayOfWeek.TUESDAY -> stringResource(Res.string.features_schedule__tuesday)
        DayOfWeek.WEDNESDAY -> stringResource(Res.string.features_schedule__wednesday)
        DayOfWeek.THURSDAY -> stringResource(Res.string.features_schedule__thursday)
        DayOfWeek.FRIDAY -> stringResource(Res.string.features_schedule__friday)
        DayOfWeek.SATURDAY -> stringResource(Res.string.features_schedule__saturday)
        DayOfWeek.SUNDAY -> stringResource(Res.string.features_schedule__sunday)
    }
    return dayOfWeekRes
}
