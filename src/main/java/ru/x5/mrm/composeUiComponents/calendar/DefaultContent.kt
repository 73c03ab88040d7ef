/*
 * Draws the default building blocks of a calendar: day cells, a row of weekday names, and a month
 * header with month-by-month navigation. Day cells read and change selection through
 * `DayState.selectionState`, then hand the resulting selection list to the caller's `onClick`. The
 * month header reads and writes `monthListState.monthState.currentMonth`, which drives both its
 * title and the enabled state of its two chevron buttons. Every colour comes from `CalendarColors`
 * as observed state, so a colour change recomposes only the readers.
 */
package ru.x5.mrm.composeUiComponents.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.calendar.day.DayState
import ru.x5.mrm.composeUiComponents.calendar.month.MonthListState

@Composable
fun DefaultDayContent(
    state: DayState,
    colors: CalendarColors,
    modifier: Modifier = Modifier,
    onClick: (List<LocalDate>) -> Unit = {}
) {
    // Days outside the displayed month are drawn as `EmptyDay`, which has the same size, so the
    // grid columns stay aligned.
    if (state.isFromCurrentMonth()) {
        val isSelected = state.selectionState.isSelected(state.date)
        val isEnabled = state.selectionState.isSelectable(state.date)
        val selectionColor by colors.selectionColor(isSelected)
        val contentColor by colors.contentColor(isEnabled, isSelected)
        // Passing false for `isSelected` gives today's ring the unselected content colour, whether
        // or not today is selected.
        val currentDayColor by colors.contentColor(isEnabled, false)

        // Only today gets a circular border; other days get a bare `Modifier`, so
        // `then(borderModifier)` adds nothing for them.
        val borderModifier = if (state.isCurrentDay()) {
            Modifier.border(
                border = BorderStroke(1.dp, currentDayColor),
                shape = CircleShape
            )
        } else {
            Modifier
        }

        // The clip comes before `clickable`, so the touch ripple is drawn inside the circle and
        // does not fill the square cell.
        Box(
            modifier = modifier
                .size(AppTheme.dimens.size.touchTargetDefault)
                .clip(CircleShape)
                .clickable(
                    onClick = remember(state, onClick) {
                        {
                            // `onDateSelected` runs before `selection` is read, so the callback
                            // receives the selection as it stands after this date has been
                            // handled.
                            state.selectionState.onDateSelected(state.date)
                            onClick(state.selectionState.selection)
                        }
                    }
                )
                .background(color = selectionColor, shape = CircleShape)
                .then(borderModifier),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = state.date.dayOfMonth.toString(),
                color = contentColor,
                style = AppTheme.typography.captionMedium,
            )
        }
    } else {
        // No click handler here, so taps on out-of-month slots do nothing.
        EmptyDay()
    }
}

/**
 * Placeholder cell that only takes up one touch-target-sized slot in the day grid.
 */
@Composable
private fun EmptyDay(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(AppTheme.dimens.size.touchTargetDefault),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "",
            style = AppTheme.typography.captionMedium,
        )
    }
}

@Composable
fun DefaultWeekHeaderContent(
    daysOfWeek: List<DayOfWeek>,
    colors: CalendarColors,
    modifier: Modifier = Modifier
) {
    // The weekday header always asks for the header colour with the flag set to true.
    val contentColor by colors.headerContentColor(true)

    Row(
        modifier = modifier
            .padding(
                horizontal = AppTheme.dimens.offset.side
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each name gets weight 1, so the row width is split evenly; with seven days, each takes
        // one seventh. Names use the short form in the device's default locale, in the order the
        // list gives.
        daysOfWeek.forEach { dayOfWeek ->
            Text(
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                modifier = Modifier
                    .weight(1.0f)
                    .wrapContentHeight(),
                color = contentColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.captionMedium
            )
        }
    }
}

@Composable
fun DefaultMonthHeaderContent(
    monthListState: MonthListState,
    colors: CalendarColors,
    modifier: Modifier = Modifier
) {
    // `derivedStateOf` re-formats the title only when `currentMonth` changes, not on every
    // recomposition of the header.
    val monthWithYearText by remember {
        derivedStateOf {
            monthListState.monthState.currentMonth.format(
                DateTimeFormatter.ofPattern(
                    MONTH_FORMAT
                )
            )
        }
    }
    val contentColor by colors.headerContentColor(true)
    val selectionColor by colors.selectionColor(true)
    var isYearListVisible by remember {
        mutableStateOf(false)
    }

    Row(
        modifier = modifier
            .padding(horizontal = AppTheme.dimens.offset.dp12)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer padding sits outside the clickable area and the inner padding inside it, so
        // the tap and ripple area extends beyond the text itself.
        Text(
            text = monthWithYearText.uppercase(),
            modifier = Modifier
                .padding(vertical = AppTheme.dimens.offset.dp12)
                .clip(AppTheme.shapes.small)
                .clickable(
                    onClick = remember {
                        {
                            isYearListVisible = true
                        }
                    }
                )
                .padding(AppTheme.dimens.offset.dp12),
            color = contentColor,
            style = AppTheme.typography.overline,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each chevron is enabled only when `isMonthSelectable` accepts the month one step
            // away; this is checked again on every recomposition.
            val isLeftMonthSelectable = monthListState.isMonthSelectable(
                monthListState.monthState.currentMonth.minusMonths(1)
            )

            IconButton(
                onClick = remember(monthListState) {
                    {
                        // Writing the previous month into `currentMonth` updates the derived title
                        // and re-checks both chevrons.
                        monthListState.monthState.currentMonth = monthListState.monthState.currentMonth.minusMonths(1)
                    }
                },
                enabled = isLeftMonthSelectable
            ) {
                Icon(
                    icon = AppTheme.icons.x24.chevronLeft,
                    tint = selectionColor
                )
            }

            val isRightMonthSelectable = monthListState.isMonthSelectable(
                monthListState.monthState.currentMonth.plusMonths(1)
            )

            IconButton(
                onClick = remember(monthListState) {
                    {
                        // Same as the back button, but moves one month forward.
                        monthListState.monthState.currentMonth = monthListState.monthState.currentMonth.plusMonths(1)
                    }
                },
                enabled = isRightMonthSelectable
            ) {
                Icon(
                    icon = AppTheme.icons.x24.chevronRight,
                    tint = selectionColor
                )
            }
        }
    }
}

/**
 * "LLLL" is the standalone full month name and "yyyy" the year. The text is formatted in the
 * default locale and upper-cased by the caller.
 */
private const val MONTH_FORMAT = "LLLL yyyy"
