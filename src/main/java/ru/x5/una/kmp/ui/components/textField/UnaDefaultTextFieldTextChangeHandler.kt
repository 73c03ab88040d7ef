/*
 * Flags a counter error when the field's text exceeds counterMaxSymbols, if that limit is set,
 * then forwards the new text to the callback, with empty text sent as null.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class UnaDefaultTextFieldTextChangeHandler(
    private val counterMaxSymbols: Int?,
    private val textFieldState: TextFieldState,
    private val counterError: MutableState<Boolean>,
    private val textChanged: State<(String?) -> Unit>
) {

    suspend operator fun invoke(text: CharSequence) {
        // Measures the state's text, not the argument: with a limit of 10, a length of 11 sets
        // true, and with no limit the flag is left untouched.
        counterMaxSymbols?.let { counter ->
            counterError.value = textFieldState.text.length > counter
        }
        textChanged.value.invoke(if (text.isEmpty()) null else text.toString())
    }
}
