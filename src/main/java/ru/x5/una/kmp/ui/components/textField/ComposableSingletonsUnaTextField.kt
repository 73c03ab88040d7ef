/*
 * Wraps TextFieldPreview in three stored composable lambdas, one for each of the NORMAL, LOW and
 * TINY sizes, so each size renders as its own preview.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.runtime.Composable

internal val normalTextFieldPreview: @Composable () -> Unit = {
    TextFieldPreview(
        size =UnaTextFieldDefaults.TextFieldSize.NORMAL ,
    )
}

internal val lowTextFieldPreview: @Composable () -> Unit = {
    TextFieldPreview(
        size =UnaTextFieldDefaults.TextFieldSize.LOW ,
    )
}

internal val tinyTextFieldPreview: @Composable () -> Unit = {
    TextFieldPreview(
        size =UnaTextFieldDefaults.TextFieldSize.TINY ,
    )
}
