/*
 * A Compose text field for numeric input that wraps UnaDefaultTextField, picks its size and
 * padding tokens from the chosen TextFieldSize, and passes each edit through a remembered
 * UnaDigitTextFieldFormatter. When the formatter throws, the throwable is kept in composition
 * state and resolveFormatterErrorText turns it into a localized message, and the next successful
 * edit clears it. A non-null errorText from the caller wins over the formatter message. The same
 * placeholder is passed as both label and placeholder.
 */
package ru.x5.una.ui.components.v2.textField.numbers

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import ru.x5.una.ui.components.v2.R
import ru.x5.una.ui.components.v2.textField.UnaDefaultTextField
import ru.x5.una.ui.components.v2.textField.UnaTextFieldColors
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults.TextFieldSize
import ru.x5.una.ui.components.v2.textField.defaultUnaLowTextFieldHorizontalPadding
import ru.x5.una.ui.components.v2.textField.defaultUnaLowTextFieldSize
import ru.x5.una.ui.components.v2.textField.defaultUnaLowTextFieldVerticalPadding
import ru.x5.una.ui.components.v2.textField.defaultUnaTextFieldHorizontalPadding
import ru.x5.una.ui.components.v2.textField.defaultUnaTextFieldSize
import ru.x5.una.ui.components.v2.textField.defaultUnaTextFieldVerticalPadding
import ru.x5.una.ui.components.v2.textField.defaultUnaTinyTextFieldHorizontalPadding
import ru.x5.una.ui.components.v2.textField.defaultUnaTinyTextFieldSize
import ru.x5.una.ui.components.v2.textField.defaultUnaTinyTextFieldVerticalPadding

@Composable
fun UnaDigitTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: AnnotatedString? = null,
    errorText: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    leadingContent: @Composable (RowScope.() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
    onKeyboardAction: KeyboardActionHandler? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: ((Boolean) -> Unit)? = remember { {} },
    textFieldSize: UnaTextFieldDefaults.TextFieldSize = UnaTextFieldDefaults.TextFieldSize.LOW,
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() }
) {
    // Remembered so one formatter instance lives across recompositions, which also keeps the
    // remember(digitFormatter) key below stable and the transformation from being rebuilt on every
    // recomposition.
    val digitFormatter = remember { UnaDigitTextFieldFormatter() }

    // Holds the last formatter failure, or null after a clean pass. Because it is Compose state,
    // writing it from inside the transformation triggers recomposition, so the error message
    // appears or disappears.
    var formatterError by remember { mutableStateOf<Throwable?>(null) }

    // A null error gives null text, so with no caller errorText the field shows no error at all.
    val formatterErrorText = resolveFormatterErrorText(formatterError)

    // All three when blocks switch on the same enum. With the default LOW they select the three
    // Low tokens. Because each when is exhaustive, a new TextFieldSize value will not compile
    // until every block handles it.
    val defaultUnaTextFieldSize = when (textFieldSize) {
        TextFieldSize.NORMAL -> defaultUnaTextFieldSize
        TextFieldSize.LOW -> defaultUnaLowTextFieldSize
        TextFieldSize.TINY -> defaultUnaTinyTextFieldSize
    }
    val defaultUnaTextFieldHorizontalPadding = when (textFieldSize) {
        TextFieldSize.NORMAL -> defaultUnaTextFieldHorizontalPadding
        TextFieldSize.LOW -> defaultUnaLowTextFieldHorizontalPadding
        TextFieldSize.TINY -> defaultUnaTinyTextFieldHorizontalPadding
    }
    val defaultUnaTextFieldVerticalPadding = when (textFieldSize) {
        TextFieldSize.NORMAL -> defaultUnaTextFieldVerticalPadding
        TextFieldSize.LOW -> defaultUnaLowTextFieldVerticalPadding
        TextFieldSize.TINY -> defaultUnaTinyTextFieldVerticalPadding
    }

    UnaDefaultTextField(
        text = value,
        onTextChanged = onValueChanged,
        textFieldSize = defaultUnaTextFieldSize,
        textFieldHorizontalPadding = defaultUnaTextFieldHorizontalPadding,
        textFieldVerticalPadding = defaultUnaTextFieldVerticalPadding,
        modifier = modifier,
        enabled = enabled,
        label = placeholder,
        placeholder = placeholder,
        helperText = helperText,
        errorText = errorText ?: formatterErrorText,
        alwaysShowHelperText = alwaysShowHelperText,
        leadingContent = leadingContent,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        inputTransformation = remember(digitFormatter) {
            // The lambda runs with the field's text buffer as its receiver, and this passes that
            // buffer to the formatter so it can inspect or change the pending edit.
            InputTransformation {
                try {
                    digitFormatter.inputTransformation(this)
                    // Cleared only after the formatter returns normally, so an error message stays
                    // visible until the next edit that passes.
                    formatterError = null
                } catch (throwable: Throwable) {
                    // Catching Throwable means any failure, not only the formatter's own
                    // exceptions, becomes an on-screen message instead of propagating out of the
                    // edit.
                    formatterError = throwable
                }
            }
        },
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged ?: {},
        textAlign = textAlign,
        colors = colors,
        interactionSource = interactionSource
    )
}

@Composable
private fun resolveFormatterErrorText(
    error: Throwable?
): AnnotatedString? {
    // InvalidSymbolsException maps to the invalid-symbols string. The is Throwable branch catches
    // every other non-null error and maps it to the generic unknown-error string, which makes the
    // when exhaustive.
    return when (error) {
        null -> null

        is UnaDigitTextFieldFormatterException.InvalidSymbolsException,
            -> {
            AnnotatedString(stringResource(R.string.ui_components_v2__time_text_field_invalid_symbols))
        }

        is Throwable, -> {
            AnnotatedString(stringResource(R.string.ui_components_v2__time_text_field_unknown_error))
        }
    }
}
