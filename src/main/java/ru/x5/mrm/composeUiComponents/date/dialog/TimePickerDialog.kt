/*
 * Shows a modal dialog with a wheel time picker and keeps the user's choice in local state until
 * the apply button is pressed. Each wheel change is written into selectedTime. Apply passes that
 * value to onTimePick and then calls onDismiss, while cancel and outside dismissal only call
 * onDismiss. The min and max bounds go to the picker state.
 */
package ru.x5.mrm.composeUiComponents.date.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.dialog.ContentDialog
import ru.x5.mrm.composeUiComponents.wheel.WheelPickerRows
import ru.x5.mrm.composeUiComponents.wheel.WheelTimeConstraints
import ru.x5.mrm.composeUiComponents.wheel.WheelTimePicker
import ru.x5.mrm.composeUiComponents.wheel.rememberWheelTimePickerState
import ru.x5.mrm.resources.R

/**
 * Компонент для отображения диалога выбора времени
 *
 * @param time локальное время, устанавливаемое по умолчанию
 * @param title заголовок диалога
 * @param onDismiss вызов, когда диалог закрывается
 * @param onTimePick возвращает выбранное пользователем время или null
 */
@Composable
fun TimePickerDialog(
    time: LocalTime?,
    minConstraint: LocalTime? = null,
    maxConstraint: LocalTime? = null,
    title: String? = null,
    onDismiss: () -> Unit,
    onTimePick: (LocalTime?) -> Unit
) {
    // remember has no key, so a new time argument does not reset the selection while the dialog
    // stays composed. Until the wheel reports a value, apply returns the initial time, which may
    // be null.
    var selectedTime by remember { mutableStateOf(time) }

    // onTimePick runs before onDismiss, so the caller gets the value before the dialog closes.
    ContentDialog(title = title,
        positiveButtonText = stringResource(R.string.apply_action),
        onPositiveAction = {
            onTimePick(selectedTime)
            onDismiss()
        },
        negativeButtonText = stringResource(R.string.cancel),
        onNegativeAction = { onDismiss() },
        onDismiss = { onDismiss() }) {
        // The picker state starts from the initial time, not selectedTime. Either bound may be
        // null.
        WheelTimePicker(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
            rows = WheelPickerRows.MEDIUM,
            state = rememberWheelTimePickerState(time, WheelTimeConstraints(minConstraint, maxConstraint))
        ) { selectedTime = it }
    }
}

/**
 * Previews the dialog with bounds two hours either side of the current time.
 */
@Preview
@Composable
private fun TimePickerDialogPreview() {
    AppTheme {
        TimePickerDialog(time = LocalTime.now(),
            minConstraint = LocalTime.now().minusHours(2),
            maxConstraint = LocalTime.now().plusHours(2),
            title = "Заголовок",
            onDismiss = {},
            onTimePick = {})
    }
}
