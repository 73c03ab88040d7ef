/*
 * Holds one shared composable lambda that shows DateTimePickerDialog with a null date, a fixed
 * title and callbacks that do nothing.
 */
package ru.x5.mrm.composeUiComponents.date.dialog

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$DateTimePickerDialogKt` {

    internal val `lambda$-1921080315`: @Composable () -> Unit = {
        DateTimePickerDialog(
            date = null,
            title = "Дата и время изготовления",
            onDismiss = {},
            onConfirm = { _ -> }
        )
    }
}
