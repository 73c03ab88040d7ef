/*
 * Draws the header of a date picker dialog: a clickable label with a chevron that switches between
 * wheel mode and calendar mode, plus previous and next month buttons shown only in calendar mode.
 * The caller owns the mode flag, and the header only asks for the flipped value through
 * onIsWheelModeChange. Month navigation calls the month list state of the given calendar state
 * directly, and the label reads the current month from that same state.
 */
package ru.x5.mrm.composeUiComponents.date.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import java.time.format.DateTimeFormatter
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.calendar.CalendarState
import ru.x5.mrm.composeUiComponents.calendar.month.MonthListState
import ru.x5.mrm.resources.R

/**
 * Rotation in degrees for wheel mode, where the up chevron is drawn as is.
 */
private const val CHEVRON_DEFAULT = 0f
/**
 * In calendar mode the up chevron is turned half a circle, so it points down.
 */
private const val CHEVRON_UPSIDE_UP = 180f
/**
 * The label resize and the chevron rotation both use this duration, so they finish together.
 */
private const val EXPAND_DURATION = 300
/**
 * LLLL is the standalone full month name, followed by the four-digit year.
 */
private const val MONTH_FORMAT = "LLLL yyyy"

@Composable
fun DatePickerHeader(
    calendarState: CalendarState,
    isWheelMode: Boolean,
    modifier: Modifier = Modifier,
    onIsWheelModeChange: (Boolean) -> Unit
) {
    // In wheel mode the label offers a way back to the calendar. Otherwise it shows the current
    // month. ofPattern without a locale formats with the default locale.
    val buttonText = if (isWheelMode) stringResource(R.string.show_calendar) else calendarState.monthListState.monthState.currentMonth.format(
        DateTimeFormatter.ofPattern(MONTH_FORMAT)
    )
    // Header
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stateful button to show/hide wheel
        Row(
            modifier = Modifier
                .animateContentSize(animationSpec = tween(durationMillis = EXPAND_DURATION))
                .clip(AppTheme.shapes.small)
                .clickable {
                    // The new value is not stored here. The label and the chevron change only
                    // after the caller passes the new isWheelMode back in.
                    onIsWheelModeChange(!isWheelMode)
                }
                .padding(AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buttonText.uppercase(),
                color = AppTheme.colors.accent,
                style = AppTheme.typography.overline
            )
            // When isWheelMode changes, the angle moves between 0 and 180 degrees over 300 ms.
            val rotationAngle by animateFloatAsState(
                targetValue = if (isWheelMode) CHEVRON_DEFAULT else CHEVRON_UPSIDE_UP,
                animationSpec = tween(
                    durationMillis = EXPAND_DURATION,
                    easing = FastOutLinearInEasing
                )
            )
            Icon(
                icon = AppTheme.icons.x24.chevronUp,
                modifier = Modifier.rotate(rotationAngle),
                tint = AppTheme.colors.accent
            )
        }
        // Calendar controllers
        AnimatedVisibility(!isWheelMode) {
            // The month buttons animate in and out with the mode, and they are not shown in wheel
            // mode.
            CalendarControls(calendarState.monthListState)
        }
    }
}

@Composable
private fun CalendarControls(monthListState: MonthListState) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The button is disabled while canGoToPrevMonth returns false.
        IconButton(
            onClick = { monthListState.goToPrevMonth() },
            enabled = monthListState.canGoToPrevMonth(),
        ) {
            Icon(icon = AppTheme.icons.x24.chevronLeft)
        }
        // Mirrors the previous button, using canGoToNextMonth and goToNextMonth.
        IconButton(
            onClick = { monthListState.goToNextMonth() },
            enabled = monthListState.canGoToNextMonth(),
        ) {
            Icon(icon = AppTheme.icons.x24.chevronRight)
        }
    }

}
