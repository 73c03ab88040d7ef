/*
 * Shows a modal dialog with a 24-hour time picker and cancel and confirm buttons. Confirming
 * passes the picked hour and minute to onSubmit as a LocalTime and then calls onDismiss, while
 * cancelling or dismissing from outside only calls onDismiss. The caller decides whether the
 * dialog is shown, so onDismiss must be what removes it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.dialogs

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
import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun CreateTaskTimePickerDialog(onDismiss: () -> Unit, onSubmit: (LocalTime) -> Unit) {
    BasicAlertDialog(
        onDismissRequest = onDismiss,
    ) {
        // The state is created inside the dialog content, so it lives only while the dialog is
        // composed.
        val timePickerState =
            rememberTimePickerState(is24Hour = true)
        Column(
            modifier = Modifier
                .background(
                    HaloTheme.colors.background,
                    HaloTheme.shapes.medium,
                )
                .padding(HaloTheme.spacings.m4),
        ) {
            TimePicker(
                state = timePickerState,
            )
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
            ) {
                // Cancel sends no time to the caller.
                TextButton(
                    onClick = onDismiss,
                ) {
                    Text(text = "Отмена")
                }
                // Hour and minute are read when the button is clicked, not when the lambda is
                // built, so the latest selection is submitted.
                val onConfirm = remember(onSubmit, timePickerState, onDismiss) {
                    {
                        onSubmit(
                            LocalTime(
                                hour = timePickerState.hour,
                                minute = timePickerState.minute,
                            ),
                        )
                        // Runs after onSubmit so the caller receives the time before the dialog
                        // closes.
                        onDismiss()
                    }
                }
                TextButton(
                    onClick = onConfirm,
                ) {
                    Text(text = "Ок")
                }
            }
        }
    }
}
