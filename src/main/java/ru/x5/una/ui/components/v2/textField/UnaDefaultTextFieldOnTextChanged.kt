/*
 * Reacts to a text change in two steps. When a symbol limit is set, it updates the error flag from
 * the field state's current text length. It then forwards the new text to the latest callback.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class UnaDefaultTextFieldOnTextChanged(
    private val counterMaxSymbols: Int?,
    private val textFieldState: TextFieldState,
    private val counterError: MutableState<Boolean>,
    private val textChanged: State<(String?) -> Unit>,
) {
    suspend operator fun invoke(newText: CharSequence) {
        counterMaxSymbols?.let {
            // With a limit of 10, an 11-character text sets the error and a 10-character text
            // clears it; a null limit leaves the flag untouched.
            counterError.value = textFieldState.text.length > it
        }
        // The callback is read from State at call time, so the newest lambda runs, and empty input
        // is passed as null rather than as an empty string.
        textChanged.value.invoke(if (newText.isEmpty()) null else newText.toString())
    }
}
