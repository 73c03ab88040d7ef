/*
 * Shows a modal dialog where the user picks an hour and minute on a platform TimePicker hosted in
 * Compose, then confirms or cancels. TimePickerDialog hosts TimePickerContent, which keeps the
 * current selection in remembered state. CustomTimePickerView writes each change from the view
 * into that state and gets the state back as the values to display. OK reports the held values
 * through onTimePicked, and Cancel or an outside dismissal calls onDismissRequest. Neither button
 * closes the dialog itself, so the caller must stop composing it.
 */
package ru.x5.mrm.composeUiComponents.dialog

import android.widget.TimePicker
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
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.resources.R

@Composable
fun TimePickerDialog(
    hours: Int,
    minutes: Int,
    onTimePicked: (hours: Int, minutes: Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(),
        content = {
            TimePickerContent(hours, minutes, onTimePicked, onDismissRequest)
        }
    )
}

@Composable
private fun TimePickerContent(
    h: Int,
    m: Int,
    onTimePicked: (hours: Int, minutes: Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    // h and m are read only on first composition, so later changes to the arguments do not reset
    // the selection while this content stays composed.
    val hours = remember { mutableStateOf(h) }
    val minutes = remember { mutableStateOf(m) }
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(AppTheme.colors.modal, AppTheme.shapes.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This forms a loop: a spin sets the state, recomposition passes the state back as the
        // previous values, and update then finds them equal, so it writes nothing.
        CustomTimePickerView(
            onTimePicked = { pickedHours, pickedMinutes ->
                hours.value = pickedHours
                minutes.value = pickedMinutes
            },
            previousHours = hours.value,
            previousMinutes = minutes.value
        )
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(AppTheme.dimens.offset.dp8),
            horizontalArrangement = Arrangement.spacedBy(
                AppTheme.dimens.offset.dp8
            ),
            verticalAlignment = Alignment.Top
        ) {
            AppTextButton(
                onClick = onDismissRequest,
                text = stringResource(R.string.cancel)
            )
            // Reports the last values the picker emitted, or the initial h and m if the user
            // changed nothing.
            AppTextButton(
                onClick = { onTimePicked(hours.value, minutes.value) },
                text = stringResource(R.string.ok)
            )
        }
    }
}

@Composable
fun CustomTimePickerView(
    onTimePicked: (hours: Int, minutes: Int) -> Unit,
    previousHours: Int,
    previousMinutes: Int
) {
    // factory creates the view once, and update runs on first composition and again when the
    // values it reads change.
    AndroidView(
        modifier = Modifier.wrapContentSize(),
        factory = { context ->
            TimePicker(context)
        },
        update = { view ->
            if (!view.is24HourView) {
                view.setIs24HourView(true)
            }
            if (view.hour != previousHours) {
                view.hour = previousHours
            }
            if (view.minute != previousMinutes) {
                view.minute = previousMinutes
            }
            view.setOnTimeChangedListener { _, hours, minutes ->
                onTimePicked(hours, minutes)
            }
        }
    )
}

/**
 * Renders the picker at 00:00 inside the theme, with a callback that does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun CustomTimePickerView() {
    AppTheme {
        CustomTimePickerView(
            onTimePicked = { _, _ -> },
            previousHours = 0,
            previousMinutes = 0
        )
    }
}
