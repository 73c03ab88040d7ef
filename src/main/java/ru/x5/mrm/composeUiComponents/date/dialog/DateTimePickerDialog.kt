/*
 * Shows a dialog for picking a date and a time, with two views of the same choice: a date wheel
 * above a time wheel, or a calendar above a time wheel. Both views are composed and measured
 * together and stacked at the same spot under a header. The header toggle only changes which view
 * is drawn on top. The chosen date and time live in two remembered states in DateTimePickerDialog,
 * and each view's callbacks update those states and also move the other view's controls so the two
 * stay in step. Applying passes the combined value, or null when no date is chosen, to
 * onDateTimePick and then calls onDismiss.
 */
package ru.x5.mrm.composeUiComponents.date.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.calendar.CalendarConstraints
import ru.x5.mrm.composeUiComponents.calendar.CalendarState
import ru.x5.mrm.composeUiComponents.calendar.HeadlessCalendar
import ru.x5.mrm.composeUiComponents.calendar.dateValidatorBetween
import ru.x5.mrm.composeUiComponents.calendar.rememberSingleSelectionCalendarState
import ru.x5.mrm.composeUiComponents.dialog.ContentDialog
import ru.x5.mrm.composeUiComponents.ktx.maxHeightInConstraints
import ru.x5.mrm.composeUiComponents.ktx.maxWidthInConstraints
import ru.x5.mrm.composeUiComponents.wheel.WheelDateConstraints
import ru.x5.mrm.composeUiComponents.wheel.WheelDatePicker
import ru.x5.mrm.composeUiComponents.wheel.WheelDatePickerState
import ru.x5.mrm.composeUiComponents.wheel.WheelPickerRows
import ru.x5.mrm.composeUiComponents.wheel.WheelTimeConstraints
import ru.x5.mrm.composeUiComponents.wheel.WheelTimePicker
import ru.x5.mrm.composeUiComponents.wheel.WheelTimePickerState
import ru.x5.mrm.composeUiComponents.wheel.rememberDynamicWheelTimePickerState
import ru.x5.mrm.composeUiComponents.wheel.rememberWheelDatePickerState
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

/**
 * Both views keep their own picker states, and they are kept in step only through the change
 * callbacks defined below, so a new control in one view must also update the other.
 */
@Composable
fun DateTimePickerDialog(
    dateTime: LocalDateTime?,
    minConstraint: LocalDateTime? = null,
    maxConstraint: LocalDateTime? = null,
    title: String? = null,
    isWheelMode: Boolean = true,
    onDismiss: () -> Unit,
    onDateTimePick: (LocalDateTime?) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Read here, outside the dialog content, and used as the subtitle whenever no date is chosen
    // yet.
    val chooseSubtitle = stringResource(R.string.choose)
    // state of screen element currently presented in form - wheel or calendar
    var isWheelVisible by remember { mutableStateOf(isWheelMode) }
    // Null when dateTime is null, so the dialog can open with no date chosen, and applying then
    // reports null.
    var selectedDate by remember { mutableStateOf(dateTime?.toLocalDate()) }
    // Falls back to midnight, so if the dialog opens without a value and the user picks only a
    // date, the result is that date at 00:00.
    var selectedTime by remember { mutableStateOf(dateTime?.toLocalTime() ?: LocalTime.MIDNIGHT) }

    // Recomputed whenever either state changes, and stays null while no date is chosen, whatever
    // the time.
    val selectedDateTime by remember { derivedStateOf { selectedDate?.atTime(selectedTime) } }
    val subtitle = selectedDateTime?.format(DateTimePattern.DD_MM_YY_HH_MM) ?: chooseSubtitle

    // The apply action reports the value before it calls onDismiss. Cancel only dismisses and
    // reports nothing.
    ContentDialog(
        title = title,
        subtitle = subtitle,
        positiveButtonText = stringResource(R.string.apply_action),
        negativeButtonText = stringResource(R.string.cancel),
        onPositiveAction = { onDateTimePick(selectedDateTime); onDismiss() },
        onNegativeAction = { onDismiss() },
    ) {
        // Remembered without keys, so the calendar's allowed range is built once from the
        // constraints passed at first composition.
        val calendarConstraints = remember { CalendarConstraints(
            validator = dateValidatorBetween(minConstraint?.toLocalDate(), maxConstraint?.toLocalDate()),
        ) }
        // Opens the calendar on the current date, or wherever a null date leads the calendar
        // state.
        val calendarState = rememberSingleSelectionCalendarState(
            openAt = selectedDate,
            constraints = calendarConstraints,
        )
        val datePickerState = rememberWheelDatePickerState(
            selectedDate = selectedDate,
            constraints = WheelDateConstraints(
                min = minConstraint?.toLocalDate(),
                max = maxConstraint?.toLocalDate(),
            ),
        )
        // Time bounds apply only on the boundary days. With a min of 10:30 on day D, picking D
        // limits the time wheels to 10:30 or later, while any other day leaves them open. Because
        // selectedDate is read inside derivedStateOf, the bounds are recomputed whenever the date
        // changes.
        val timeConstraintsState = remember { derivedStateOf {
            WheelTimeConstraints(
                min = minConstraint
                    ?.toLocalTime()
                    ?.takeIf { selectedDate == minConstraint.toLocalDate() },
                max = maxConstraint
                    ?.toLocalTime()
                    ?.takeIf { selectedDate == maxConstraint.toLocalDate() },
            )
        } }
        // Two separate time states share one constraints state: this one drives the wheel view,
        // and the next drives the time wheel under the calendar.
        val timePickerState = rememberDynamicWheelTimePickerState(
            selectedTime = selectedTime,
            constraintsState = timeConstraintsState,
        )
        val calendarWithTimePickerTimeState = rememberDynamicWheelTimePickerState(
            selectedTime = selectedTime,
            constraintsState = timeConstraintsState,
        )

        // In the wheel view, a time change scrolls the calendar view's time wheel, and a date
        // change sets the calendar selection directly.
        val wheelPickersContent = @Composable {
            WheelPickersContent(
                datePickerState = datePickerState,
                timePickerState = timePickerState,
                onTimeChange = { newTime ->
                    coroutineScope.launch {
                        // scrollTo runs in a launched coroutine, so selectedTime below is set at
                        // once, without waiting for the scroll.
                        calendarWithTimePickerTimeState.scrollTo(newTime)
                    }
                    selectedTime = newTime
                },
                onDateChange = { newDate ->
                    calendarState.setSelection(newDate)
                    selectedDate = newDate
                },
            )
        }

        // A calendar date change can pass null when the selection becomes empty; the subtitle then
        // falls back and applying reports null.
        val calendarWithTimePickerContent = @Composable {
            CalendarWithTimePickerContent(
                calendarState = calendarState,
                timePickerState = calendarWithTimePickerTimeState,
                onTimeChange = { newTime ->
                    coroutineScope.launch {
                        timePickerState.scrollTo(newTime)
                    }
                    selectedTime = newTime
                },
                onDateChange = { newDate ->
                    coroutineScope.launch {
                        datePickerState.scrollTo(newDate)
                    }
                    selectedDate = newDate
                },
            )
        }

        // The toggle flips isWheelVisible, which only changes the draw order set in the layout
        // below.
        val headerContent = @Composable {
            DatePickerHeader(
                calendarState = calendarState,
                isWheelMode = isWheelVisible,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.dp12),
                onIsWheelModeChange = { isWheelVisible = !isWheelVisible },
            )
        }

        // The calendar view is measured first against the incoming constraints, and its size then
        // fixes the size of the wheel view. This keeps the dialog the same size whichever view is
        // shown.
        SubcomposeLayout { constraints ->
            val calendarWithTimePickerPlaceables = subcompose(DateTimePickerContent.CALENDAR, calendarWithTimePickerContent)
                .map { it.measure(constraints) }
            // The content size is taken from the calendar view alone, so the wheel view never
            // widens or heightens the dialog.
            val contentWidth = calendarWithTimePickerPlaceables.maxWidthInConstraints(constraints)
            val contentHeight = calendarWithTimePickerPlaceables.maxHeightInConstraints(constraints)

            // Constraints.fixed forces the wheel view to exactly the calendar view's width and
            // height, so one covers the other fully.
            val wheelsPickerPlaceables = subcompose(DateTimePickerContent.WHEEL, wheelPickersContent)
                .map { measurable ->
                    measurable.measure(
                        constraints = Constraints.fixed(
                            width = contentWidth,
                            height = contentHeight,
                        )
                    )
                }

            // The header's width is capped at the content width, while its height stays open and
            // is added on top of the content.
            val headerPlaceables = subcompose(DateTimePickerContent.HEADER, headerContent)
                .map { it.measure(constraints.copy(maxWidth = contentWidth)) }
            val headerHeight = headerPlaceables.maxOf { it.height }

            // The total height is the content height plus the tallest header piece, because both
            // views are placed just below the header.
            layout(
                width = contentWidth,
                height = contentHeight + headerHeight,
            ) {
                // The two views sit at the same position, and the one with the higher zIndex is
                // drawn above. The hidden view stays composed and measured, so its picker state is
                // kept across toggles.
                val wheelZIndex = if (isWheelVisible) 1f else 0f
                val fullZIndex = if (isWheelVisible) 0f else 1f

                headerPlaceables.forEach { header ->
                    header.placeRelative(
                        x = 0,
                        y = 0,
                    )
                }
                wheelsPickerPlaceables.forEach { content ->
                    content.placeRelative(
                        x = 0,
                        y = headerHeight,
                        zIndex = wheelZIndex,
                    )
                }
                calendarWithTimePickerPlaceables.forEach { full ->
                    full.placeRelative(
                        x = 0,
                        y = headerHeight,
                        zIndex = fullZIndex,
                    )
                }
            }
        }
    }
}

/**
 * The opaque surface background keeps the view stacked underneath from showing through.
 */
@Composable
private fun CalendarWithTimePickerContent(
    calendarState: CalendarState,
    timePickerState: WheelTimePickerState,
    onTimeChange: (LocalTime) -> Unit,
    onDateChange: (LocalDate?) -> Unit,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.surface)
    ) {
        // The selection is a collection. Only its first element, or null when it is empty, is
        // passed on as the date.
        HeadlessCalendar(
            modifier = Modifier.fillMaxWidth(),
            calendarState = calendarState,
            onSelectionChange = { onDateChange(it.firstOrNull()) },
        )
        WheelTimePicker(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
            state = timePickerState,
            onTimeChange = onTimeChange,
        )
    }
}

/**
 * Each picker takes weight 1f, so the fixed height set by the layout is split evenly between the
 * date wheel and the time wheel.
 */
@Composable
private fun WheelPickersContent(
    datePickerState: WheelDatePickerState,
    timePickerState: WheelTimePickerState,
    onTimeChange: (LocalTime) -> Unit,
    onDateChange: (LocalDate) -> Unit,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.surface)
    ) {
        WheelDatePicker(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = AppTheme.dimens.offset.side),
            rows = WheelPickerRows.MEDIUM,
            state = datePickerState,
            onDateChange = onDateChange,
        )
        WheelTimePicker(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = AppTheme.dimens.offset.side),
            rows = WheelPickerRows.MEDIUM,
            state = timePickerState,
            onTimeChange = onTimeChange,
        )
    }
}

/**
 * Opens on the current moment, with no bounds, in the default wheel view.
 */
@Composable
private fun DateTimePickerDialogPreview() {
    AppTheme {
        DateTimePickerDialog(
            dateTime = LocalDateTime.now(),
            onDismiss = {},
            onDateTimePick = {},
        )
    }
}
