/*
 * Renders a read-only text field that behaves like a select button: gaining focus calls the
 * caller's click handler, and focus is cleared after a fixed delay so a later tap can focus it
 * again. The size option picks the dimensions, padding, shape and text style passed to
 * UnaDefaultTextField, and the label is dropped for the smaller sizes. The preview draws one field
 * for each size.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults.TextFieldSize
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

// Time after which focus is dropped again once the field reported focus and the click was handled.
private const val CLEAR_FOCUS_DELAY = 500L

/**
 * Shows the caller's text and never edits it: the field is read-only, typed changes are ignored,
 * and only a new text argument changes what is shown.
 */
@Composable
fun UnaSelectTextField(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: AnnotatedString? = null,
    placeholder: AnnotatedString? = null,
    placeholderFocused: AnnotatedString? = null,
    errorText: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    beforeTextContent: (@Composable RowScope.() -> Unit)? = null,
    afterTextContent: (@Composable RowScope.() -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    textAlign: TextAlign = TextAlign.Start,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    textFieldSize: TextFieldSize = TextFieldSize.NORMAL,
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    // The scope is tied to this composition, so if the field leaves the composition during the
    // delay, the pending clearFocus is cancelled and focus stays.
    val coroutineScope = rememberCoroutineScope()
    // The launched coroutine reads this state, so it calls the onClick from the latest
    // recomposition rather than the lambda captured when the focus callback was built.
    val clicked by rememberUpdatedState(onClick)
    val focusManager = LocalFocusManager.current

    UnaDefaultTextField(
        text = text,
        onTextChanged = { _ -> },
        textFieldSize = when (textFieldSize) {
            // The NORMAL, LOW and TINY sizes each map to their own height, horizontal padding and
            // vertical padding constants.
            TextFieldSize.NORMAL -> defaultUnaTextFieldSize
            TextFieldSize.LOW -> defaultUnaLowTextFieldSize
            TextFieldSize.TINY -> defaultUnaTinyTextFieldSize
        },
        textFieldHorizontalPadding = when (textFieldSize) {
            TextFieldSize.NORMAL -> defaultUnaTextFieldHorizontalPadding
            TextFieldSize.LOW -> defaultUnaLowTextFieldHorizontalPadding
            TextFieldSize.TINY -> defaultUnaTinyTextFieldHorizontalPadding
        },
        textFieldVerticalPadding = when (textFieldSize) {
            TextFieldSize.NORMAL -> defaultUnaTextFieldVerticalPadding
            TextFieldSize.LOW -> defaultUnaLowTextFieldVerticalPadding
            TextFieldSize.TINY -> defaultUnaTinyTextFieldVerticalPadding
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = true,
        label = when (textFieldSize) {
            // Only NORMAL shows the label; LOW and TINY get null even when a label is given.
            TextFieldSize.NORMAL -> label
            TextFieldSize.LOW, TextFieldSize.TINY -> null
        },
        placeholder = placeholder,
        placeholderFocused = placeholderFocused,
        helperText = helperText,
        errorText = errorText,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        beforeTextContent = beforeTextContent,
        afterTextContent = afterTextContent,
        focusRequester = focusRequester,
        onFocusChanged = {
            coroutineScope.launch {
                // A coroutine is launched on every focus change, but losing focus does nothing.
                // Gaining focus runs the handler at once and clears focus 500 ms later.
                if (it) {
                    clicked()
                    delay(CLEAR_FOCUS_DELAY)
                    // Clearing focus lets the next tap register as a new gain of focus and fire
                    // onClick again. Without it, taps on a field that already has focus would not
                    // call onClick.
                    focusManager.clearFocus()
                }
            }
        },
        textAlign = textAlign,
        lineLimits = lineLimits,
        colors = colors,
        shape = when (textFieldSize) {
            // NORMAL and LOW share the large shape; only TINY uses the medium one.
            TextFieldSize.NORMAL, TextFieldSize.LOW -> UnaThemeV2.shapes.large
            TextFieldSize.TINY -> UnaThemeV2.shapes.medium
        },
        textStyle = when (textFieldSize) {
            // NORMAL and LOW share bodyLarge; TINY uses the smaller textLineMedium style.
            TextFieldSize.NORMAL, TextFieldSize.LOW -> UnaThemeV2.typography.bodyLarge
            TextFieldSize.TINY -> UnaThemeV2.typography.textLineMedium
        },
        interactionSource = interactionSource,
    )
}

@PreviewUiModes
@Composable
private fun UnaSelectTextFieldPreview() {
    UnaThemeV2 {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Stacks one field for each TextFieldSize value, 8 dp apart, all with the same empty
            // text, label and placeholder, so the sizes can be compared.
            TextFieldSize.values().forEach { size ->
                UnaSelectTextField(
                    text = "",
                    onClick = {},
                    label = AnnotatedString("Label"),
                    placeholder = AnnotatedString("Placeholder"),
                    textFieldSize = size,
                )
            }
        }
    }
}
