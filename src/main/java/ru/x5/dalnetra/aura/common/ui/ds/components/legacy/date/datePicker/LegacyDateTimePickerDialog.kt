/*
 * Shows a Material 3 date picker dialog styled with HaloTheme colours and converts between kotlinx
 * LocalDateTime and the epoch milliseconds that the picker state holds. The incoming date is
 * turned into UTC epoch millis to preselect a day. On confirm, the selected millis are turned back
 * through UTC into a LocalDateTime and handed to onDateSelect, then onDismiss runs. Cancel and
 * outside dismissal call only onDismiss. Using UTC in both directions keeps the calendar day
 * unchanged across the round trip.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import dev.icerock.moko.resources.compose.stringResource
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.ui.ds.MR
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * @param onDateSelect On button click. Null when date choice not available.
 * @param initialDisplayMode Display mode the picker starts in.
 * @param dateTime Init date time.
 */
@Composable
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
internal fun LegacyDateTimePickerDialog(
    onDateSelect: (date: LocalDateTime?) -> Unit,
    onDismiss: () -> Unit,
    initialDisplayMode: DisplayMode = DisplayMode.Picker,
    dateTime: LocalDateTime? = null,
    title: String? = null,
) {
    // The state is remembered, so dateTime and initialDisplayMode are only read when it is first
    // created. Later changes to them do not reset the picker. A null dateTime leaves no day
    // preselected.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dateTime?.toInstant(TimeZone.UTC)?.toEpochMilliseconds(),
        initialDisplayMode = initialDisplayMode
    )
    androidx.compose.material3.DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = remember(onDateSelect, datePickerState, onDismiss) {
                    {
                        // When no day is selected, null is passed on. Otherwise the millis go
                        // through the private extension below, so the result uses UTC and the time
                        // of day comes from those millis.
                        onDateSelect(datePickerState.selectedDateMillis?.toLocalDateTime())
                        // Runs after the callback, so confirming both reports the choice and
                        // closes the dialog, the same way cancel closes it.
                        onDismiss()
                    }
                }
            ) { Text(stringResource(MR.strings.general_ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(MR.strings.general_cancel)) }
        },
        colors = DatePickerDefaults.colors().copy(
            containerColor = HaloTheme.colors.surface
        )
    ) {
        val datePickerPadding = PaddingValues(
            start = HaloTheme.spacings.m12,
            top = HaloTheme.spacings.m6,
            end = HaloTheme.spacings.m6
        )
        val titlePadding = PaddingValues(
            start = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m6,
            bottom = HaloTheme.spacings.m6
        )
        // The title slot is only built when a title string is given. Otherwise null is passed and
        // no custom title composable is supplied.
        DatePicker(
            state = datePickerState,
            title = title?.let {
                @Composable {
                    Text(
                        text = it,
                        modifier = Modifier.padding(datePickerPadding),
                        style = HaloTheme.typography.titleLarge
                    )
                }
            },
            colors = DatePickerDefaults.colors().copy(
                containerColor = HaloTheme.colors.surface,
                titleContentColor = HaloTheme.colors.onSurface,
                headlineContentColor = HaloTheme.colors.onSurface,
                navigationContentColor = HaloTheme.colors.onSurface
            ),
        )
    }
}

// Extensions methods
private fun Long.toLocalDateTime() = Instant.Companion.fromEpochMilliseconds(this)
    .toLocalDateTime(TimeZone.UTC)

/**
 * Renders the dialog with no preselected date, no title and callbacks that do nothing.
 */
@Preview
@Composable
private fun PreviewDatePicker() = HaloTheme {
    LegacyDateTimePickerDialog(
        onDateSelect = {},
        onDismiss = {}
    )
}
