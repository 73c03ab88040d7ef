/*
 * Shows a date in a read-only outlined text field and opens a Material 3 date picker dialog when
 * the field gains focus, so the date is never typed. The caller owns the date: the field only
 * displays the date parameter and reports picks through onDateChange. A remembered showDate flag
 * controls the dialog: focus sets it, and confirming or dismissing clears it. The picker works in
 * epoch milliseconds, so the two private extensions at the bottom convert between LocalDate and
 * UTC midnight millis in both directions.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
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

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__dialog_cancel
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__dialog_choose
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__dialog_ok
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__mark_register_date_hint

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Deprecated("")
@Composable
fun InnerMarkDateTextField(
    date: LocalDate?,
    labelText: String,
    errorText: String? = null,
    onDateChange: (LocalDate?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Controls whether the picker dialog is composed; it is local to this call site and is not
    // saved across configuration changes.
    var showDate by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Keyed on date, so the displayed text is rebuilt whenever the caller passes a new date; a
    // null date shows an empty field.
    val value = remember(date) {
        val value = date?.let(LocalDateTimeFormat.dd_MM_yyyy::format).orEmpty()
        mutableStateOf(value)
    }

    // Both branches build the same field; a non-null errorText adds error styling and shows the
    // message as supporting text below the field.
    if (errorText == null) {
        // Because readOnly is set, keyboard input never reaches onValueChange, and in practice the
        // value changes only through the dialog callback further down.
        OutlinedTextField(
            value = value.value,
            onValueChange = { onDateChange(LocalDate.parse(it, LocalDateTimeFormat.dd_MM_yyyy)) },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus is cleared right after opening the dialog. Without that, the field
                    // would stay focused after the dialog closes, and a second tap would not
                    // produce a new focus change to reopen it.
                    if (it.isFocused) {
                        showDate = true
                        focusManager.clearFocus()
                    }
                },
            label = { Text(labelText) },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = stringResource(Res.string.features_inner_marking__mark_register_date_hint)
                )
            },
            singleLine = true,
            readOnly = true,
        )
    } else {
        OutlinedTextField(
            value = value.value,
            onValueChange = { onDateChange(LocalDate.parse(it, LocalDateTimeFormat.dd_MM_yyyy)) },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        showDate = true
                        focusManager.clearFocus()
                    }
                },
            label = { Text(labelText) },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = stringResource(Res.string.features_inner_marking__mark_register_date_hint)
                )
            },
            isError = true,
            supportingText = { Text(errorText) },
            singleLine = true,
            readOnly = true,
        )
    }

    // The picker can report null when nothing is selected, and that null is passed on through
    // onDateChange, clearing the caller's date.
    if (showDate) {
        DatePickerDialog(
            initialDate = date?.toEpochMillis(),
            onDateSelect = { date ->
                onDateChange(date?.toLocalDate())
                showDate = false
            },
            onDismiss = { showDate = false },
            headline = labelText
        )
    }
}

/**
 * Wraps the Material DatePickerDialog. The inner call uses onDismissRequest and confirmButton,
 * which match the Material overload, not this private one.
 */
@Composable
private fun DatePickerDialog(
    headline: String,
    onDateSelect: (Long?) -> Unit,
    onDismiss: () -> Unit,
    initialDate: Long? = null,
) {
    // initialDate arrives as UTC midnight millis from toEpochMillis, so the picker preselects the
    // same calendar day as the caller's date.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate,
        initialDisplayMode = DisplayMode.Picker,
    )

    // Confirm reports the current selection and then calls onDismiss. As a result, the caller's
    // showDate flag is set to false both here and in onDateSelect.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateSelect(datePickerState.selectedDateMillis)
                onDismiss()
            }) {
                Text(stringResource(Res.string.features_inner_marking__dialog_ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(Res.string.features_inner_marking__dialog_cancel))
            }
        },
        colors = DatePickerDefaults.colors().copy(containerColor = HaloTheme.colors.surface),
    ) {
        // The title gets top padding and the headline gets bottom padding, so the two lines are
        // spaced apart inside the dialog.
        val datePickerPadding = PaddingValues(
            start = HaloTheme.spacings.m12,
            top = HaloTheme.spacings.m6,
            end = HaloTheme.spacings.m6,
        )
        val datePickerHeadlinePadding = PaddingValues(
            start = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m6,
            bottom = HaloTheme.spacings.m6,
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
                    modifier = Modifier.padding(datePickerPadding),
                    text = headline,
                    style = HaloTheme.typography.titleLarge,
                )
            },
            headline = {
                Text(
                    modifier = Modifier.padding(datePickerHeadlinePadding),
                    text = datePickerState.selectedDateMillis?.let {
                        // The headline follows the selection as the user taps days. When nothing
                        // is selected, it shows the choose prompt instead of a date.
                        LocalDateTimeFormat.dd_MM_yyyy.format(it.toLocalDate())
                    } ?: stringResource(Res.string.features_inner_marking__dialog_choose),
                    style = HaloTheme.typography.headlineLarge,
                )
            },
        )
    }
}

/**
 * Reads millis in UTC because the picker stores a chosen day as that day's UTC midnight. For
 * example, 86_400_000 gives 1970-01-02, while a zone behind UTC would read the same value as
 * 1970-01-01.
 */
private fun Long.toLocalDate(): LocalDate {
    return Instant.fromEpochMilliseconds(this).toLocalDateTime(TimeZone.UTC).date
}

/**
 * This is the inverse of toLocalDate, so a date round-trips unchanged. For example, 1970-01-02
 * becomes 86_400_000.
 */
private fun LocalDate.toEpochMillis(): Long {
    return this.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
}
