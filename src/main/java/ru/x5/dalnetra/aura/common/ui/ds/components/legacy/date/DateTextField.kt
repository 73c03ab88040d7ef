/*
 * Shows a date in a read-only outlined field and opens a Material 3 date picker dialog when the
 * field gains focus. The caller owns the date, and the field text is always rebuilt from the
 * `date` parameter. The composable keeps only a flag for whether the dialog is open. The dialog
 * reports its choice as epoch milliseconds, and two UTC-based extension functions convert between
 * those milliseconds and `LocalDate`.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_date_time_picker__dialog_cancel
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_date_time_picker__dialog_choose
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_date_time_picker__dialog_apply
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Composable
fun DateTextField(
    headline: String,
    date: LocalDate?,
    labelText: String,
    onDateChange: (LocalDate?) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    supportingText: String? = null
) {
    var showDatePicker by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Keyed on `date`, so a new date from the caller rebuilds the text; a null date shows an empty
    // field.
    val textInput by remember(date) {
        mutableStateOf(date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "")
    }

    // Because `readOnly` is set, the user cannot type here, so new values arrive through the
    // dialog rather than through `onValueChange`.
    OutlinedTextField(
        value = textInput,
        onValueChange = { value ->
            onDateChange(value.let { LocalDate.parse(it, LocalDateTimeFormat.dd_MM_yyyy) })
        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                // Focusing the field opens the picker instead of the keyboard
                if (focusState.isFocused) {
                    showDatePicker = true
                    // Clearing focus lets the next tap focus the field again and reopen the
                    // picker; if focus stayed, a second tap would cause no focus change.
                    focusManager.clearFocus()
                }
            },
        label = { Text(labelText) },
        trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
        supportingText = supportingText?.let { { Text(it) } },
        isError = isError,
        singleLine = true,
        readOnly = true,
    )

    if (showDatePicker) {
        // Confirming with no day selected passes null, which clears the caller's date; dismissing
        // leaves `onDateChange` uncalled.
        DatePickerDialog(
            headline = headline,
            onDateSelect = { millis ->
                onDateChange(millis?.let { it.toLocalDate() })
                showDatePicker = false
            },
            onDismiss = { showDatePicker = false },
            initialDate = date?.toEpochMillis()
        )
    }
}

/**
 * Shares its name with the Material dialog but takes different parameters, so the call inside
 * resolves to the Material overload through its `onDismissRequest` argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DatePickerDialog(
    headline: String,
    onDateSelect: (Long?) -> Unit,
    onDismiss: () -> Unit,
    initialDate: Long? = null
) {
    // The initial selection is read only when the state is first remembered, as UTC midnight
    // milliseconds, the same convention `toEpochMillis` produces.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate,
        initialDisplayMode = DisplayMode.Picker,
    )

    // Confirm reports the current selection and then calls `onDismiss`, so `showDatePicker` is set
    // to false twice; cancel only closes the dialog.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateSelect(datePickerState.selectedDateMillis)
                onDismiss()
            }) {
                Text(text = stringResource(Res.string.legacy_date_time_picker__dialog_apply))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(Res.string.legacy_date_time_picker__dialog_cancel))
            }
        },
        colors = DatePickerDefaults.colors().copy(
            containerColor = HaloTheme.colors.surface
        )
    ) {
        // The title gets top padding and no bottom padding, while the headline below gets bottom
        // padding, so the two texts sit close together.
        val datePickerPadding = PaddingValues(
            start = HaloTheme.spacings.m12,
            top = HaloTheme.spacings.m6,
            end = HaloTheme.spacings.m6
        )
        val datePickerHeadlinePadding = PaddingValues(
            start = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m6,
            bottom = HaloTheme.spacings.m6
        )
        DatePicker(
            state = datePickerState,
            colors = DatePickerDefaults.colors().copy(
                containerColor = HaloTheme.colors.surface,
                titleContentColor = HaloTheme.colors.onSurface,
                headlineContentColor = HaloTheme.colors.onSurface,
                navigationContentColor = HaloTheme.colors.onSurface,
            ),
            title = {
                Text(
                    text = headline,
                    modifier = Modifier.padding(datePickerPadding),
                    style = HaloTheme.typography.titleLarge
                )
            },
            headline = {
                val headlineText = datePickerState.selectedDateMillis?.let {
                    // The selection is recomputed on every recomposition, so the headline follows
                    // each tap in the calendar; with no selection it shows the "choose" prompt
                    // instead.
                    LocalDateTimeFormat.dd_MM_yyyy.format(it.toLocalDate())
                } ?: stringResource(Res.string.legacy_date_time_picker__dialog_choose)
                Text(
                    text = headlineText,
                    modifier = Modifier.padding(datePickerHeadlinePadding),
                    style = HaloTheme.typography.headlineLarge
                )
            },
        )
    }
}

private fun LocalDate.toEpochMillis(): Long {
    // Start of day in UTC, so the day after the epoch gives 86,400,000 ms, matching how the picker
    // stores its selection.
    return atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
}

private fun Long.toLocalDate(): LocalDate {
    // UTC is used here too, so a round trip returns the same day; for example, 86,399,999 ms still
    // maps to the epoch day because it falls before the next UTC midnight.
    return Instant.fromEpochMilliseconds(this).toLocalDateTime(timeZone = TimeZone.UTC).date
}
