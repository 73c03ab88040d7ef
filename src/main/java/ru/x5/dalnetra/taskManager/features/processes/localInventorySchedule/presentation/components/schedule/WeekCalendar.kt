/*
 * Draws a one-week calendar strip: a header with previous and next week arrows, a week-number
 * label and an optional link back to today, above a row of seven day cells that start at
 * startWeek. WeekCalendar keeps no state of its own. It works out selection, today highlighting
 * and out-of-range striping for each cell from its parameters, and reports every click through
 * callbacks, so the caller decides which week and date are shown. SwitchWeek enables each arrow by
 * comparing the week's first or last day with the range bounds.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__today_return
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__week_number

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.isToday

/**
 * Sets both the number of day cells and the offset of the week's last day (6) used in SwitchWeek.
 */
private const val DAYS_IN_WEEKS = 7
/**
 * Width and height in dp, shared by both arrow buttons.
 */
private const val SWITCH_WEEK_BUTTON_SIZE = 48

/**
 * Nothing here checks which weekday startWeek falls on; the cells are simply startWeek plus 0 to 6
 * days. The range startRangeDate..endRangeDate is inclusive, and if start is after end the range
 * is empty, so every cell is striped.
 */
@Composable
fun WeekCalendar(
    weekNumber: Int,
    startWeek: LocalDate,
    selectedDate: LocalDate,
    startRangeDate: LocalDate,
    endRangeDate: LocalDate,
    returnTodayVisible: Boolean,
    modifier: Modifier = Modifier,
    onTodayReturnClick: () -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onDayClick: (LocalDate) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Переключение недели
        SwitchWeek(
            weekNumber = weekNumber,
            startWeek = startWeek,
            startRangeDate = startRangeDate,
            endRangeDate = endRangeDate,
            isReturnTodayVisible = returnTodayVisible,
            onTodayReturnClick = onTodayReturnClick,
            onLeftButtonClick = onLeftButtonClick,
            onRightButtonClick = onRightButtonClick,
        )

        // Инициализируем дни недели
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The day index runs 0..6, so a startWeek of 2026-03-15 gives cells for the 15th
            // through the 21st.
            repeat(DAYS_IN_WEEKS) { day ->
                val currentDay = startWeek.plus(day, DateTimeUnit.DAY)
                val isDaySelected = currentDay == selectedDate
                // Because the range is inclusive, a day equal to endRangeDate is not striped.
                // Striping is set apart from colour, so a selected day outside the range is still
                // striped.
                val isStriped = currentDay !in startRangeDate..endRangeDate

                // Selection is checked first, so when the selected day is also today it gets the
                // primary colour, not inversePrimary.
                val containerColor = when {
                    isDaySelected -> HaloTheme.colors.primary
                    currentDay.isToday() -> HaloTheme.colors.inversePrimary
                    else -> HaloTheme.colors.surfaceContainerLow
                }
                // Only selection changes the text colour; today's cell keeps onSurface text.
                val contentColor = if (isDaySelected) {
                    HaloTheme.colors.onPrimary
                } else {
                    HaloTheme.colors.onSurface
                }

                // Keyed on the callback and the date, so the same lambda instance is reused across
                // recompositions until either one changes.
                val onClick = remember(
                    onDayClick,
                    currentDay,
                ) {
                    { onDayClick(currentDay) }
                }

                // Passes only the day-of-month number, so the cell itself cannot tell which month
                // it belongs to.
                DayItem(
                    day = currentDay.day,
                    isStriped = isStriped,
                    backgroundColor = containerColor,
                    textColor = contentColor,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * The left arrow is enabled only when startWeek is strictly after startRangeDate. The right arrow
 * is enabled only when startWeek plus 6 days is strictly before endRangeDate. With the range
 * 2026-01-15..2026-06-15, a startWeek of 2026-01-15 disables the left arrow, and a week ending on
 * 2026-06-15 disables the right one.
 */
@Composable
private fun SwitchWeek(
    weekNumber: Int,
    startWeek: LocalDate,
    startRangeDate: LocalDate,
    endRangeDate: LocalDate,
    isReturnTodayVisible: Boolean = false,
    onTodayReturnClick: () -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
) {
    // Для левой кнопки начало недели должно быть больше минимальной даты диапазона
    val isEnableLeftButton = startWeek > startRangeDate
    // Для правой кнопки конец недели должен быть меньше максимальной даты диапазона
    val isEnableRightButton =
        startWeek.plus(DAYS_IN_WEEKS - 1, DateTimeUnit.DAY) < endRangeDate

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tag lets UI tests find the previous-week button; its enabled state comes from
        // isEnableLeftButton.
        HaloSecondarySmallButton(
            onClick = onLeftButtonClick,
            modifier = Modifier
                .size(SWITCH_WEEK_BUTTON_SIZE.dp)
                .testTag("SwitchWeek_PreviousWeekButton"),
            enabled = isEnableLeftButton,
            content = {
                HaloIcon(
                    icon = HaloIcons.X24.Chevron1Left,
                    contentDescription = "Left",
                )
            }
        )

        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m3),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The week number is shown as given by the caller; it is not derived from startWeek.
            Text(
                text = stringResource(
                    Res.string.features_local_inventory_schedule__week_number,
                    weekNumber,
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleSmall,
            )

            // Animates the link in and out instead of making the header height jump when the flag
            // changes.
            AnimatedVisibility(isReturnTodayVisible) {
                Text(
                    text = stringResource(Res.string.features_local_inventory_schedule__today_return),
                    modifier = Modifier
                        .clickable(
                            onClick = onTodayReturnClick
                        )
                        .testTag("SwitchWeek_TodayReturnButton"),
                    color = HaloTheme.colors.onSurfaceVariant,
                    textDecoration = TextDecoration.Underline,
                    style = HaloTheme.typography.bodySmall,
                )
            }
        }

        // Mirrors the left button, with enabled taken from the last-day comparison.
        HaloSecondarySmallButton(
            onClick = onRightButtonClick,
            modifier = Modifier
                .size(SWITCH_WEEK_BUTTON_SIZE.dp)
                .testTag("SwitchWeek_NextWeekButton"),
            enabled = isEnableRightButton,
            content = {
                HaloIcon(
                    icon = HaloIcons.X24.Chevron1Right,
                    contentDescription = "Right",
                )
            }
        )
    }
}

@Composable
@Preview
private fun WeekCalendarPreview() {
    // The preview needs HaloTheme so that the theme colours, spacings and typography read inside
    // WeekCalendar resolve.
    HaloTheme {
        // The selected date equals startWeek, so the first cell is highlighted. The range spans
        // several months, so both arrows are enabled and no cell is striped.
        WeekCalendar(
            weekNumber = 1,
            startWeek = LocalDate(2026, 3, 15),
            selectedDate = LocalDate(2026, 3, 15),
            startRangeDate = LocalDate(2026, 1, 15),
            endRangeDate = LocalDate(2026, 6, 15),
            returnTodayVisible = false,
            onTodayReturnClick = {},
            onLeftButtonClick = {},
            onRightButtonClick = {},
            onDayClick = {},
        )
    }
}
