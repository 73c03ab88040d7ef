/*
 * Holds one shared composable lambda that shows TimePickerDialog with a null time, a fixed title
 * and callbacks that do nothing.
 */
package ru.x5.mrm.composeUiComponents.date.dialog

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TimePickerDialogKt` {

    internal val `lambda$-524862267`: @Composable () -> Unit = {
        TimePickerDialog(
            time = null,
            title = "Время изготовления",
            onDismiss = {},
            onConfirm = { _ -> }
        )
    }
}
