/*
 * Holds the phone field's text and error text as observable Compose state. The remember helper
 * creates it once per composition, seeded from its arguments.
 */
package ru.x5.una.ui.components.v2.textField.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

data class UnaPhoneNumberTextFieldState(
    val initialText: String? = null,
    val initialErrorText: String? = null,
) {
    var text: String? by mutableStateOf(initialText)
    var errorText: String? by mutableStateOf(initialErrorText)
}

@Composable
fun rememberUnaPhoneNumberTextFieldState(
    text: String? = null,
    errorText: String? = null
): UnaPhoneNumberTextFieldState = remember {
    // Remember has no keys, so later changes to the arguments do not reset the state.
    UnaPhoneNumberTextFieldState(text, errorText)
}
