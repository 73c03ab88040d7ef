/*
 * Shows a Material 3 time picker in a dialog styled with HaloTheme and returns the chosen hour and
 * minute as a kotlinx LocalTime. The picker state is seeded from the optional time and read only
 * when the apply button is pressed. Apply then calls the selection callback followed by onDismiss.
 * Cancel and outside dismissal call onDismiss alone.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerDialog
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_date_time_picker__dialog_apply
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_date_time_picker__dialog_cancel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.ExperimentalMaterial3Api

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyTimePickerDialog(
    onDismiss: () -> Unit,
    is24Hour: Boolean = true,
    dateTime: LocalTime? = null,
    title: String? = null,
    modifier: Modifier = Modifier,
    onTimeSelect: (time: LocalTime) -> Unit,
) {
    // A null time seeds the picker at 00:00. is24Hour only changes how the clock is shown.
    val timePickerState = rememberTimePickerState(
        initialHour = dateTime?.hour ?: 0,
        initialMinute = dateTime?.minute ?: 0,
        is24Hour = is24Hour,
    )

    // Used only for the title text, so the title is indented more at the start than at the end.
    val timePickerPadding = PaddingValues(
        start = HaloTheme.spacings.m12,
        top = HaloTheme.spacings.m6,
        end = HaloTheme.spacings.m6,
    )
    val backgroundColor = HaloTheme.colors.surface

    TimePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val onClick = remember(onTimeSelect, timePickerState, onDismiss) {
                {
                    // Seconds and nanoseconds are zero, so picking 9:05 yields 09:05:00. The
                    // callback runs before onDismiss, so the caller receives the value before it
                    // closes the dialog.
                    onTimeSelect(LocalTime(timePickerState.hour, timePickerState.minute))
                    onDismiss()
                }
            }
            TextButton(onClick = onClick) {
                Text(stringResource(Res.string.legacy_date_time_picker__dialog_apply))
            }
        },
        title = {
            if (title != null) {
                // Drawn only when a title is given. The caller's modifier is applied to this text
                // together with the padding.
                Text(
                    text = title,
                    modifier = modifier.padding(timePickerPadding),
                    style = HaloTheme.typography.titleLarge,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Only closes the dialog, so onTimeSelect is never called and no time is reported.
                Text(stringResource(Res.string.legacy_date_time_picker__dialog_cancel))
            }
        },
        containerColor = backgroundColor,
        content = {
            PaddingValues(
                start = HaloTheme.spacings.m12,
                end = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6,
            )

            TimePicker(
                state = timePickerState,
                colors = TimePickerDefaults.colors().copy(
                    clockDialColor = HaloTheme.colors.surface,
                ),
            )
        },
    )
}

/**
 * Reads the Long as milliseconds since the Unix epoch and converts it in UTC, so 0 gives
 * 1970-01-01T00:00 whatever the device zone is.
 */
private fun Long.toLocalDateTime(): LocalDateTime {
    return Instant
        .fromEpochMilliseconds(this)
        .toLocalDateTime(TimeZone.UTC)
}

@Preview
@Composable
private fun PreviewDatePicker() {
    // With no time given, the preview opens at 00:00 in 24-hour mode.
    HaloTheme {
        LegacyTimePickerDialog(
            onDismiss = {},
            title = "Title",
            onTimeSelect = {},
        )
    }
}
