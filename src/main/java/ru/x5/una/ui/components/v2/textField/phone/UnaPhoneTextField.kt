/*
 * Shows a phone-number input built on UnaDefaultTextField and passes every edit through
 * UnaPhoneTextFieldFormatter. When the formatter throws, the transformation catches the exception
 * and stores it as Compose state. A LaunchedEffect then turns it into a localized message and
 * writes that into the shared state's errorText, which the field displays. A successful edit
 * resets the stored failure. The effect then clears the message only if state.errorText still
 * equals the text it pushed, so an error set by the caller is kept.
 */
package ru.x5.una.ui.components.v2.textField.phone

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import ru.x5.una.ui.components.v2.textField.defaultUnaLowTextFieldHorizontalPadding
import ru.x5.una.ui.components.v2.textField.defaultUnaLowTextFieldSize
import ru.x5.una.ui.components.v2.textField.defaultUnaLowTextFieldVerticalPadding

/**
 * The text shown comes from state.text and each change is handed to onValueChanged. Size and
 * paddings are fixed to the low variant, and the same placeholder is used whether or not the field
 * is focused.
 */
@Composable
fun UnaPhoneTextField(
    state: UnaPhoneNumberTextFieldState = rememberUnaPhoneNumberTextFieldState(),
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
    onKeyboardAction: KeyboardActionHandler? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    // The formatter is remembered so that the transformation below, keyed on it, keeps one
    // instance across recompositions.
    val textFieldFormatter = remember { UnaPhoneTextFieldFormatter() }
    // Last failure of the formatter, or null after a successful transformation
    var errorTextThrowable by remember { mutableStateOf<Throwable?>(null) }
    // The message is resolved during composition because stringResource is composable and cannot
    // run inside the effect or the transformation callback.
    val errorText = errorTextThrowable.resolveFormatterErrorText()
    // Text last pushed by the formatter, so only that text is cleared again
    var pushedErrorText by remember { mutableStateOf<String?>(null) }
    // Keyed on the throwable itself, so the error text is pushed again only when a new failure
    // instance or null is stored. Null clears only the text the formatter pushed itself.
    LaunchedEffect(errorTextThrowable) {
        if (errorText != null) {
            state.errorText = errorText.text
            pushedErrorText = errorText.text
        } else if (pushedErrorText != null && state.errorText == pushedErrorText) {
            state.errorText = null
            pushedErrorText = null
        }
    }
    UnaDefaultTextField(
        text = state.text,
        onTextChanged = onValueChanged,
        textFieldSize = defaultUnaLowTextFieldSize,
        textFieldHorizontalPadding = defaultUnaLowTextFieldHorizontalPadding,
        textFieldVerticalPadding = defaultUnaLowTextFieldVerticalPadding,
        modifier = modifier,
        enabled = enabled,
        placeholder = placeholder,
        placeholderFocused = placeholder,
        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,
        errorText = state.errorText?.let { AnnotatedString(it) },
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        inputTransformation = remember(textFieldFormatter) {
            // This runs on each edit of the field's buffer. Catching Throwable turns any formatter
            // failure into an error message instead of letting it escape the edit.
            InputTransformation {
                try {
                    textFieldFormatter.inputTransformation(this)
                    // When the value is already null, this assignment leaves the state unchanged,
                    // so the effect does not run again.
                    errorTextThrowable = null
                } catch (throwable: Throwable) {
                    errorTextThrowable = throwable
                }
            }
        },
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        textAlign = textAlign,
        colors = colors,
        interactionSource = interactionSource,
    )
}

/**
 * Maps a formatter failure to a string resource. InvalidSymbolsException and
 * InvalidFormatException each get their own message, any other throwable gets the unknown-error
 * message, and null returns null before any string is looked up.
 */
@Composable
private fun Throwable?.resolveFormatterErrorText(): AnnotatedString? {
    val error = when (this) {
        null -> return null
        is UnaPhoneTextFieldFormatterException.InvalidSymbolsException -> stringResource(
            R.string.ui_components_v2__time_text_field_invalid_symbols
        )

        is UnaPhoneTextFieldFormatterException.InvalidFormatException -> stringResource(
            R.string.ui_components_v2__phone_text_field_invalid_format
        )

        else -> stringResource(R.string.ui_components_v2__time_text_field_unknown_error)
    }
    // The resolved string is wrapped without any styling.
    return AnnotatedString(error)
}
