/*
 * Shows a date picker in a Compose dialog built on the platform CalendarView. Both public dialogs
 * hand their date and callbacks to DatePickerContent, which keeps the picked day in local state
 * and passes it to CustomCalendarView. That state is sent to onDateSelect only when OK is pressed,
 * while Cancel and dismissal call onDismissRequest. The calendar's listener writes each tapped day
 * back into that state. DatePickerDialogV2 differs only in passing copies of the dates.
 */
package ru.x5.mrm.composeUiComponents.dialog

import android.widget.CalendarView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.LocalDate
import java.time.ZoneId
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.resources.R

@Composable
fun DatePickerDialogV2(
    date: LocalDate? = null,
    onDateSelect: (LocalDate) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The dismiss lambda is remembered per callback, so Dialog gets the same instance until
    // onDismissRequest changes.
    Dialog(
        onDismissRequest = remember(onDismissRequest) {
            {
                onDismissRequest()
            }
        },
        properties = DialogProperties()
    ) {
        // Pass on a copy of the date
        val selectedDate = date?.let { LocalDate.ofEpochDay(it.toEpochDay()) }
        DatePickerContent(
            date = selectedDate,
            onDateSelected = remember(onDateSelect) {
                {
                    // Pass on a copy of the selected date
                    LocalDate.ofEpochDay(it.toEpochDay()).run {
                        onDateSelect(this)
                    }
                }
            },
            onDismissRequest = onDismissRequest
        )
    }
}

@Composable
fun DatePickerDialog(
    date: LocalDate? = null,
    onDateSelect: (LocalDate) -> Unit,
    onDismissRequest: () -> Unit,
) {
    Dialog(
        onDismissRequest = remember(onDismissRequest) {
            {
                onDismissRequest()
            }
        },
        properties = DialogProperties()
    ) {
        DatePickerContent(
            date = date,
            onDateSelected = onDateSelect,
            onDismissRequest = onDismissRequest
        )
    }
}

@Composable
internal fun DatePickerContent(date: LocalDate?, onDateSelected: ((LocalDate) -> Unit), onDismissRequest: () -> Unit) {
    // Remembered without a key, so only the date from the first composition seeds the state, and a
    // null date starts at today. Later date arguments are not picked up while this stays composed.
    val selDate = remember { mutableStateOf(if (date == null) LocalDate.now() else date) }
    Column(
        Modifier
            .wrapContentSize()
            .background(
                AppTheme.colors.modal,
                AppTheme.shapes.small
            )
    ) {
        CustomCalendarView(
            onDateSelected = remember { { selDate.value = it } },
            selectedDate = selDate.value
        )
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(AppTheme.dimens.offset.dp8),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.Top
        ) {
            AppTextButton(onClick = onDismissRequest, text = stringResource(R.string.cancel))
            // The lambda reads selDate at click time, so OK reports the latest tapped day rather
            // than the one seen at composition.
            AppTextButton(text = stringResource(R.string.ok), onClick = remember(onDateSelected) { { onDateSelected(selDate.value) } })
        }
    }
}

@Composable
private fun CustomCalendarView(onDateSelected: (LocalDate) -> Unit, selectedDate: LocalDate?) {
    val modifier = Modifier.wrapContentSize()

    // factory builds the CalendarView once. Because update is remembered on selectedDate and
    // onDateSelected, a change to either re-applies the date and re-registers the listener.
    AndroidView(
        modifier = modifier,
        factory = remember { { CalendarView(it) } },
        update = remember(selectedDate, onDateSelected) {
            {
                calendarView: CalendarView ->
                val newDate = selectedDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
                // The view is only written when it holds a different value, so an update does not
                // set the same date again.
                if (newDate != null && calendarView.date != newDate) {
                    calendarView.date = newDate
                }
                calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
                    LocalDate.now().withMonth(month + 1).withYear(year).withDayOfMonth(dayOfMonth).run {
                        onDateSelected(this)
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun DatePickerLightPreview() {
    // Previews the dialog with today's date and no-op callbacks in the light theme; the preview
    // below uses the dark theme.
    AppTheme(false) { DatePickerDialog(LocalDate.now(), {}, {}) }
}

@Preview
@Composable
private fun DatePickerLightDark() {
    AppTheme(true) { DatePickerDialog(LocalDate.now(), {}, {}) }
}
