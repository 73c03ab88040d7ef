/*
 * Shows a modal dialog with a 24-hour Material 3 time picker that starts from an optional
 * LocalTime and returns the chosen hour and minute as a LocalTime. Cancel, back or a tap outside
 * only call onDismiss. OK calls onSubmit and then onDismiss, so the caller closes the dialog in
 * every case.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.R

@Composable
fun TimePickerDialog(
    time: LocalTime?,
    onDismiss: () -> Unit,
    onSubmit: (LocalTime) -> Unit
) {
    // A dismiss request from back or an outside tap closes the dialog without submitting, just
    // like Cancel.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        // A null time starts the picker at 00:00, and 14:35 starts it at hour 14, minute 35. The
        // initial values are read only when the state is first created, so a later change to time
        // does not reset the picker.
        val state = rememberTimePickerState(
            initialHour = time?.hour ?: 0,
            initialMinute = time?.minute ?: 0,
            is24Hour = true
        )

        Column(
            Modifier
                .background(
                    HaloTheme.colors.background,
                    HaloTheme.shapes.medium
                )
                .padding(HaloTheme.spacings.m4)
        ) {
            TimePicker(
                state = state
            )

            Row(
                Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
            ) {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(R.string.cancel), style = HaloTheme.typography.labelLarge)
                }

                // Submits the picked time and closes the dialog
                val onClick = remember(onSubmit, state, onDismiss) {
                    {
                        // The new LocalTime has zero seconds and nanoseconds, so any seconds in
                        // the incoming time are dropped.
                        onSubmit(
                            LocalTime(
                                state.hour,
                                state.minute
                            )
                        )
                        // This runs after onSubmit, so the caller gets the value before it is
                        // asked to close the dialog.
                        onDismiss()
                    }
                }

                TextButton(onClick = onClick) {
                    Text(stringResource(R.string.ok), style = HaloTheme.typography.labelLarge)
                }
            }
        }
    }
}
