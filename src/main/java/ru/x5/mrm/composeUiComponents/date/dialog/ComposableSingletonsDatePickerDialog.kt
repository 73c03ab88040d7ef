/*
 * Holds one shared composable lambda that shows DatePickerDialog with a null date, a fixed title
 * and callbacks that do nothing.
 */
package ru.x5.mrm.composeUiComponents.date.dialog

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$DatePickerDialogKt` {

    internal val `lambda$164917925`: @Composable () -> Unit = {
        DatePickerDialog(
            date = null,
            title = "Дата изготовления",
            onDismiss = {},
            onConfirm = { _ -> }
        )
    }
}
