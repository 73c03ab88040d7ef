/*
 * Shows a dialog for picking one date, where the user can switch between a calendar and a
 * scrolling wheel that both edit the same date. A pick in either view is copied into the other
 * view and into selectedDate. selectedDate drives the subtitle and reaches onDatePick only when
 * the positive button is pressed. The calendar is measured first and its size is reused for the
 * wheel. Both views sit at the same spot below the header, and z-order decides which one shows.
 */
package ru.x5.mrm.composeUiComponents.date.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import java.time.LocalDate
import kotlinx.coroutines.launch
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
import ru.x5.mrm.composeUiComponents.wheel.rememberWheelDatePickerState
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

@Composable
fun DatePickerDialog(
    date: LocalDate?,
    minConstraint: LocalDate? = null,
    maxConstraint: LocalDate? = null,
    title: String? = null,
    isWheelMode: Boolean = true,
    onDismiss: () -> Unit,
    onDatePick: (LocalDate?) -> Unit
) {
    val chooseDateStr = stringResource(R.string.choose)
    // Remembered without keys, so a new date argument does not reset the pick while the dialog
    // stays composed.
    var selectedDate by remember { mutableStateOf(date) }
    // isWheelMode only sets the starting view; after that the header toggle owns this flag.
    var isWheelVisible by remember { mutableStateOf(isWheelMode) }

    // With no date picked, the subtitle falls back to the "choose" text; otherwise the date at
    // midnight is formatted with DD_MM_YY.
    val subTitle: String = selectedDate?.atStartOfDay()?.format(DateTimePattern.DD_MM_YY) ?: chooseDateStr

    // Cancel only dismisses, so any date picked in the dialog is dropped without calling
    // onDatePick.
    ContentDialog(
        title = title,
        subtitle = subTitle,
        positiveButtonText = stringResource(R.string.apply_action),
        negativeButtonText = stringResource(R.string.cancel),
        onPositiveAction = {
            onDatePick(selectedDate)
            onDismiss()
        },
        onNegativeAction = { onDismiss() }
    ) {
        val scope = rememberCoroutineScope()
        // Built once per composition, so min and max values passed later do not reach the calendar
        // validator.
        val calendarConstraints = remember {
            CalendarConstraints(
                validator = dateValidatorBetween(minConstraint, maxConstraint)
            )
        }

        // Both views open at the original date argument, not at selectedDate, which only matches
        // it at first composition.
        val calendarState = rememberSingleSelectionCalendarState(
            openAt = date,
            constraints = calendarConstraints
        )

        val datePickerState = rememberWheelDatePickerState(
            selectedDate = date,
            constraints = WheelDateConstraints(minConstraint, maxConstraint),
        )

        val calendarContent = @Composable {
            CalendarContent(
                state = calendarState,
                onDateChange = { date ->
                    scope.launch {
                        // The wheel scroll runs in the dialog's coroutine scope, while
                        // selectedDate is set right away without waiting for the scroll.
                        datePickerState.scrollTo(date)
                    }
                    selectedDate = date
                }
            )
        }

        // A wheel change sets the calendar selection directly, so both views always show the same
        // date.
        val wheelPickerContent = @Composable {
            WheelContent(
                state = datePickerState,
                onDateChange = { date ->
                    calendarState.setSelection(date)
                    selectedDate = date
                }
            )
        }

        val headerContent = @Composable {
            DatePickerHeader(
                calendarState,
                isWheelVisible,
                Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.dp12)
            ) {
                // Only z-order changes here; both views stay composed and measured, so each keeps
                // its state across switches.
                isWheelVisible = !isWheelVisible
            }
        }

        // The calendar defines the size; the wheel is stacked over it and z-order picks the visible one
        SubcomposeLayout { constraints ->

            val calendarPlaceables = subcompose(DatePickerContent.CALENDAR, calendarContent).map { measurable ->
                measurable.measure(constraints)
            }

            // The widest and tallest calendar pieces, within the incoming limits, fix the content
            // size for the header and the wheel.
            val width = calendarPlaceables.maxWidthInConstraints(constraints)
            val height = calendarPlaceables.maxHeightInConstraints(constraints)

            // The header keeps the incoming constraints but can be no wider than the calendar.
            val headerPlaceables = subcompose(DatePickerContent.HEADER, headerContent).map { measurable ->
                measurable.measure(constraints.copy(maxWidth = width))
            }

            // The wheel gets exactly the calendar's size, so switching views never resizes the
            // dialog.
            val wheelPlaceables = subcompose(DatePickerContent.WHEEL, wheelPickerContent).map { measurable ->
                measurable.measure(Constraints.fixed(width, height))
            }

            // maxOf needs the header to emit at least one layout node.
            val headerHeight = headerPlaceables.maxOf { it.height }

            // The header sits above the content, so a 300 px calendar under a 48 px header gives a
            // 348 px layout.
            layout(width = width, height = height + headerHeight) {

                // When the wheel is visible it gets z 1 over the calendar's 0, and the values swap
                // when it is hidden.
                val zIndex = if (isWheelVisible) 1f else 0f
                val calendarZIndex = if (isWheelVisible) 0f else 1f

                headerPlaceables.forEach {
                    it.placeRelative(0, 0)
                }

                wheelPlaceables.forEach {
                    it.placeRelative(0, headerHeight, zIndex)
                }

                calendarPlaceables.forEach {
                    it.placeRelative(0, headerHeight, calendarZIndex)
                }
            }
        }
    }
}

@Composable
private fun WheelContent(
    state: WheelDatePickerState,
    onDateChange: (LocalDate?) -> Unit
) {
    // The full-width surface background hides the calendar that lies underneath the wheel.
    WheelDatePicker(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        rows = WheelPickerRows.MEDIUM,
        state = state,
        onDateChange = { onDateChange(it) }
    )
}

@Composable
private fun CalendarContent(
    state: CalendarState,
    onDateChange: (LocalDate?) -> Unit
) {

    // The calendar uses single selection, so the first selected date is used, or null once the
    // selection is cleared.
    HeadlessCalendar(
        modifier = Modifier
            .background(AppTheme.colors.surface),
        calendarState = state,
        onSelectionChange = { dates ->
            onDateChange(dates.firstOrNull())
        }
    )
}

@Composable
private fun DatePickerDialogPreview() {
    AppTheme {
    }
}
