/*
 * Holds two composable lambdas that each call DatePickerContent with null as the first argument
 * and two empty lambdas, so neither callback does anything.
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDatePickerDialogKt {

    @JvmField
    val lambda1380880229: @Composable () -> Unit = {
        DatePickerContent(
            null,
            {
            },
            {
            },
        )
    }

    @JvmField
    val lambdaMinus1269435143: @Composable () -> Unit = {
        DatePickerContent(
            null,
            {
            },
            {
            },
        )
    }
}
