/*
 * Shows a Material 3 date picker dialog where only the days from minDate to maxDate, both
 * included, can be picked. All values pass between the picker and the callers as UTC epoch
 * milliseconds. On OK, the selected day is turned back into a LocalDateTime at 00:00 UTC, given to
 * onDateSelect, and then onDismiss runs. Cancel or an outside dismiss only calls onDismiss.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * Копипаст LegacyDateTimePickerDialog
 */
@Deprecated("Копипаст LegacyDateTimePickerDialog")
@Composable
fun DatePickerDialog(
    onDateSelect: (LocalDateTime?) -> Unit,
    maxDate: LocalDate,
    minDate: LocalDate,
    onDismiss: () -> Unit,
    title: String? = null,
) {
    // The next line reads this value as UTC, so the picker preselects this value's calendar date
    // whatever the device offset is.
    val initialDate = LocalDateTime.now()
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate.toInstant(TimeZone.UTC).toEpochMilliseconds(),
        selectableDates = object : SelectableDates {
            // The picker reports each day as its UTC-midnight millis, which equals toEpochDaysMs
            // for that date, so both bound days pass; for example, minDate 1970-01-02 gives
            // 86_400_000.
            override fun isSelectableDate(utcTimeMillis: Long) =
                utcTimeMillis in (minDate.toEpochDaysMs()..maxDate.toEpochDaysMs())

            // Years outside minDate.year..maxDate.year are left out of the year list.
            override fun isSelectableYear(year: Int) = year in minDate.year..maxDate.year
        },
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = remember(onDateSelect, datePickerState, onDismiss) {
                    {
                        // selectedDateMillis is null when no day is chosen, and then onDateSelect
                        // receives null.
                        onDateSelect(datePickerState.selectedDateMillis?.toLocalDateTime())
                        // The dialog closes itself after delivering the date, so callers only need
                        // to react in onDateSelect.
                        onDismiss()
                    }
                },
                content = { Text(text = stringResource(android.R.string.ok)) },
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                content = { Text(text = stringResource(android.R.string.cancel)) },
            )
        },
        colors = DatePickerDefaults.colors().copy(
            containerColor = HaloTheme.colors.surface,
        ),
        content = {
            val datePickerPadding = PaddingValues(
                start = HaloTheme.spacings.m12,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m6,
            )
            val headlinePadding = PaddingValues(
                start = HaloTheme.spacings.m12,
                end = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6,
            )
            DatePicker(
                state = datePickerState,
                title = title?.let {
                    {
                        // This slot exists only when title is non-null; otherwise DatePicker gets
                        // a null title.
                        Text(
                            modifier = Modifier.padding(datePickerPadding),
                            text = title,
                            style = HaloTheme.typography.titleLarge,
                        )
                    }
                },
                colors = DatePickerDefaults.colors().copy(
                    containerColor = HaloTheme.colors.surface,
                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.onSurface,
                    navigationContentColor = HaloTheme.colors.onSurface,
                ),
            )
        },
    )
}

/**
 * Equals 86_400_000; the Long literal makes the final product a Long.
 */
private const val MS_IN_DAY = 24 * 60 * 60 * 1000L

/**
 * Epoch day count times one day in ms, so the result is the UTC midnight of the date.
 */
private fun LocalDate.toEpochDaysMs() = toEpochDays() * MS_IN_DAY

/**
 * Inverse of toEpochDaysMs: the result has the date of the millis in UTC, at the time within that
 * UTC day.
 */
private fun Long.toLocalDateTime() = Instant.fromEpochMilliseconds(this).toLocalDateTime(TimeZone.UTC)

@Preview
@Composable
private fun PreviewDatePicker() = HaloTheme {
    // With minDate equal to maxDate, the preview allows only a single day to be selected.
    DatePickerDialog(
        onDateSelect = {},
        maxDate = LocalDateTime.now().date,
        minDate = LocalDateTime.now().date,
        onDismiss = {},
    )
}
