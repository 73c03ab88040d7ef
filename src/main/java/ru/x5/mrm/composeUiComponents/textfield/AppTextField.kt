package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.x5.mrm.composeUiComponents.textfield.formatter.InvalidTextValueException
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter

// Briefly shows the error state of the text field.
private suspend fun markTextFieldError(
    isErrorState: MutableState<Boolean>,
) {
    isErrorState.value = true
    delay(1000)
    isErrorState.value = false
}

/**
 * Applies an edited value to the field state, formatting it first when a formatter is given; a
 * rejected edit leaves the state unchanged.
 */
private fun onTextValueChanged(
    handledTextFormatter: TextFieldValueFormatter?,
    onTextChange: (text: String) -> Unit,
    coroutineScope: CoroutineScope,
    textFieldValueState: MutableState<TextFieldValue>,
    errorState: MutableState<Boolean>,
    newValue: TextFieldValue,
) {
    val newText = newValue.text
    val prevText = textFieldValueState.value.text
    // A formatter failure is caught here and yields empty text for the comparison below.
    val handledText = runCatching {
        handledTextFormatter?.format(newText, prevText) ?: newText
    }
    val newValueState = newValue.copy(
        text = handledText.getOrNull().orEmpty(),
    )

    when {
        // Если после обработки значение не изменилось
        textFieldValueState.value == newValueState -> textFieldValueState.value = newValueState
        // Если форматтер не задан
        handledTextFormatter == null -> {
            if (newText != prevText) {
                onTextChange(newText)
            }
            textFieldValueState.value = newValue
        }
        // Если текст остался прежним
        newText.length <= prevText.length &&
            newText.length >= prevText.length &&
            newText == prevText -> textFieldValueState.value = newValue
        // Иначе форматируем новый текст
        else -> {
            try {
                // The last argument is true only when the edit shortened the text.
                val handledNewText = handledTextFormatter.format(newText, prevText, newText.length < prevText.length)
                textFieldValueState.value = when {
                    handledNewText == newText -> newValue.copy(
                        text = handledNewText,
                    )
                    (handledNewText.length > newText.length) -> {
                        // Сдвигаем курсор на число добавленных форматтером символов
                        val addedLength = handledNewText.length - newText.length
                        // Example: "123" with the cursor at 3 formatted to "1-23" moves the cursor
                        // to 4.
                        newValue.copy(
                            text = handledNewText,
                            selection = TextRange(
                                start = newValue.selection.start + addedLength,
                                end = newValue.selection.end + addedLength,
                            )
                        )
                    }
                    else -> newValue.copy(
                        text = handledNewText,
                    )
                }
                // Reported only after formatting succeeds.
                onTextChange(handledNewText)
            } catch (ex: InvalidTextValueException) {
                // Launched so the one-second delay does not block input handling.
                coroutineScope.launch {
                    markTextFieldError(errorState)
                }
            }
        }
    }
}
