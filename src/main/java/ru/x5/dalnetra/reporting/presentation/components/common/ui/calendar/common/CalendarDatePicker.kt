/*
 * Draws a one-month calendar for choosing a date range, with month navigation above it and an
 * apply button below it, all inside one LazyColumn. CalendarDatePicker holds no state of its own:
 * the caller passes the month, the chosen bounds, the allowed limits, the prepared day cells and
 * the callbacks. Taps on days go out through onDateSelect, and the grid changes only when the
 * caller recomposes with new dateFrom and dateTo values. Each DayCellRangeView works out its own
 * highlight and enabled state from those values, and HeaderMonth only enables or disables its
 * arrows from the flags it is given.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloTonalIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun CalendarDatePicker(
    modifier: Modifier = Modifier,
    currentMonth: YearMonth,
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    canGoPrevious: Boolean,
    canGoNext: Boolean,
    cellsCalendar: List<DayCell>,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    onPrevMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onDateSelect: (LocalDate) -> Unit,
    applyEnabled: Boolean,
    onApply: () -> Unit,
) {
    // There are three items: the header, the whole day grid and the button bar. Every week of the
    // grid sits in one item, so the list never composes the weeks separately.
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        item {
            HeaderMonth(
                modifier = Modifier.padding(horizontal = 16.dp),
                currentMonth = currentMonth,
                canGoPrevious = canGoPrevious,
                canGoNext = canGoNext,
                onPrevMonth = onPrevMonth,
                onNextMonth = onNextMonth,
            )
            Spacer(Modifier.height(8.dp))
        }

        item {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(
                            color = HaloTheme.colors.background,
                            shape = HaloTheme.shapes.large,
                        ).padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // One row per week
                cellsCalendar.chunked(7).forEach { week ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each cell has weight 1, so a week of seven cells splits the row evenly.
                        // A shorter last chunk, such as the 5 cells left over from 40, gets wider
                        // cells, and because of the square aspect ratio those cells are also
                        // taller.
                        for (dayCell: DayCell in week) {
                            DayCellRangeView(
                                date = dayCell.date,
                                inMonth = dayCell.inCurrentMonth,
                                dateFrom = dateFrom,
                                dateTo = dateTo,
                                minDate = minDate,
                                maxDate = maxDate,
                                onClick = { onDateSelect(dayCell.date) },
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                    // This spacer also follows the last week, which adds 5 dp below the grid.
                    Spacer(Modifier.height(5.dp))
                }
            }
        }

        item {
            Spacer(Modifier.height(36.dp))
            // The button's enabled state comes only from applyEnabled. The range shown in the grid
            // does not affect it here.
            HaloFixedButtonBar {
                HaloPrimaryLargeButton(
                    onClick = onApply,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = applyEnabled,
                ) {
                    Text(text = "Применить")
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

@Composable
private fun HeaderMonth(
    modifier: Modifier = Modifier,
    currentMonth: YearMonth,
    canGoPrevious: Boolean,
    canGoNext: Boolean,
    onPrevMonth: () -> Unit,
    onNextMonth: () -> Unit,
) {
    // The 64 dp corner radius turns the 2 dp border into a pill around the arrows and the title.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .border(2.dp, HaloTheme.colors.surfaceContainer, RoundedCornerShape(64.dp))
                .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The contentDescription set here labels the button, while the icon inside passes null so
        // that it adds no second label.
        HaloTonalIconButton(
            onClick = onPrevMonth,
            modifier = Modifier.semantics { contentDescription = "Calendar_Back_Period_Button" },
            enabled = canGoPrevious,
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
        }

        // Weight 1 lets the title fill the space between the two fixed-size buttons, and centred
        // text keeps it midway between them.
        Text(
            text = CalendarDatePickerLogic.monthTitle(currentMonth),
            modifier =
                Modifier
                    .weight(1f)
                    .semantics { contentDescription = "Calendar_date" },
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.textLineMedium,
        )

        HaloTonalIconButton(
            onClick = onNextMonth,
            modifier = Modifier.semantics { contentDescription = "Calendar_Next_Period_Button" },
            enabled = canGoNext,
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}

/**
 * Draws one square day cell and decides its colours and whether it is enabled.
 */
@Composable
private fun DayCellRangeView(
    date: LocalDate,
    inMonth: Boolean,
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isStart: Boolean = dateFrom?.let { date == it } ?: false
    val isEnd: Boolean = dateTo?.let { date == it } ?: false
    // The range test is strict, so the endpoints are left out. With dateFrom on the 5th and dateTo
    // on the 9th, days 6 to 8 are inRange, and days 5 and 9 are isStart or isEnd. A null bound, or
    // a dateTo earlier than dateFrom, leaves no day inRange.
    val inRange: Boolean = dateFrom?.let { from ->
        dateTo?.let { to ->
            (date > from) && (date < to)
        }
    } ?: false

    // The limits are inclusive: a date equal to minDate or maxDate stays enabled. A day outside
    // the current month is always disabled, even when it lies within the limits.
    val enabled =
        inMonth &&
                (minDate == null || date >= minDate) &&
                (maxDate == null || date <= maxDate)

    val bg: Color =
        when {
            // The start and end checks come first, so an endpoint gets the primary colour even if
            // it is disabled or outside the month.
            isStart || isEnd -> HaloTheme.colors.primary
            inRange -> HaloTheme.colors.surfaceContainerHigh
            else -> HaloTheme.colors.surface
        }

    val textColor: Color =
        when {
            // Endpoint text uses the surface colour so that it shows against the primary
            // background. Other days outside the month are drawn in the outline colour.
            isStart || isEnd -> HaloTheme.colors.surface
            inMonth -> HaloTheme.colors.onSurface
            else -> HaloTheme.colors.outline
        }

    // Stripes appear exactly when the cell is disabled. The locator joins "CalendarItem_" with the
    // ISO text form of the date.
    StripedRoundedBlock(
        text = date.dayOfMonth.toString(),
        textColor = textColor,
        isEnabled = enabled,
        showStripes = !enabled,
        modifier = modifier.fillMaxWidth().aspectRatio(1f, matchHeightConstraintsFirst = false),
        backgroundColor = bg,
        locatorDayTitle = "CalendarItem_${date}",
        onClick = onClick,
    )
}
