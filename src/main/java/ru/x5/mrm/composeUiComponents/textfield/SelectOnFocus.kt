/*
 * Rewrites the selection of a text field value held in state, based on the chosen focus behaviour,
 * and keeps the text unchanged.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun selectOnFocus(
    selectOnFocus: AppTextFieldDefaults.SelectionOnFocusBehaviour,
    textFieldValueState: MutableState<TextFieldValue>,
) {
    // For the text "abc", END puts the cursor at 3, ALL selects 0 to 3, and any other value puts
    // the cursor at 0.
    val newSelection = when (selectOnFocus) {
        AppTextFieldDefaults.SelectionOnFocusBehaviour.END -> {
            TextRange(textFieldValueState.value.text.length)
        }

        AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL -> {
            TextRange(0, textFieldValueState.value.text.length)
        }

        else -> TextRange.Zero
    }

    textFieldValueState.value = textFieldValueState.value.copy(
        selection = newSelection
    )
}
