/*
 * A read-only select field built on UnaDefaultTextField that turns gaining focus into a click.
 * When the field gains focus it calls onClick, waits CLEAR_FOCUS_DELAY milliseconds, then clears
 * focus so that a later tap can focus it and fire onClick again. The textFieldSize value picks the
 * matching padding, height, text style and shape, and the label is passed only for NORMAL. A
 * preview shows one sample field inside the theme.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldDefaults.TextFieldSize
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Renders a NORMAL-size field at 300 dp width with every text slot filled, so label, placeholders,
 * helper and error text can be checked together.
 */
@Preview
@Composable
private fun UnaSelectTextFieldPreview() {
    UnaTheme {
        UnaSelectTextField(
            text = "Command-Q is really important!",
            label = AnnotatedString("Label"),
            placeholder = AnnotatedString("Placeholder"),
            placeholderFocused = AnnotatedString("Placeholder Focused"),
            helperText = AnnotatedString("Person name"),
            errorText = AnnotatedString("Error"),
            onClick = {},
            modifier = Modifier
                .width(300.dp)
                .padding(
                    vertical = 16.dp
                )
        )
    }
}

/**
 * The shown text only changes when the caller passes a new value: readOnly is true and
 * onTextChanged ignores input, so the caller must update text after handling the selection in
 * onClick.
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
    leadingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    beforeTextContent: @Composable (RowScope.() -> Unit)? = null,
    afterTextContent: @Composable (RowScope.() -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    textAlign: TextAlign = TextAlign.Start,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    textFieldSize: TextFieldSize = TextFieldSize.NORMAL,
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    val coroutineScope = rememberCoroutineScope()
    // Reading onClick through rememberUpdatedState makes the focus coroutine call the latest
    // lambda passed by the caller, even if it changed after the coroutine was launched.
    val clicked by rememberUpdatedState(onClick)
    // The focus manager is read during composition because the composition local cannot be read
    // inside the launched coroutine.
    val focusManager = LocalFocusManager.current
    UnaDefaultTextField(
        text = text,
        onTextChanged = {},
        modifier = modifier,
        enabled = enabled,
        readOnly = true,
        label = label.takeIf { textFieldSize == TextFieldSize.NORMAL },
        placeholder = placeholder,
        placeholderFocused = placeholderFocused,
        helperText = helperText,
        errorText = errorText,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        beforeTextContent = beforeTextContent,
        afterTextContent = afterTextContent,
        textFieldHorizontalPadding = when (textFieldSize) {
            // Each when over TextFieldSize is an exhaustive expression, so adding a new size will
            // not compile until every one of these mappings handles it.
            TextFieldSize.NORMAL -> defaultUnaTextFieldHorizontalPadding
            TextFieldSize.LOW -> defaultUnaLowTextFieldHorizontalPadding
            TextFieldSize.TINY -> defaultUnaTinyTextFieldHorizontalPadding
        },
        textFieldVerticalPadding = when (textFieldSize) {
            TextFieldSize.NORMAL -> defaultUnaTextFieldVerticalPadding
            TextFieldSize.LOW -> defaultUnaLowTextFieldVerticalPadding
            TextFieldSize.TINY -> defaultUnaTinyTextFieldVerticalPadding
        },
        textFieldSize = when (textFieldSize) {
            TextFieldSize.NORMAL -> defaultUnaTextFieldSize
            TextFieldSize.LOW -> defaultUnaLowTextFieldSize
            TextFieldSize.TINY -> defaultUnaTinyTextFieldSize
        },
        focusRequester = focusRequester,
        onFocusChanged = { focus ->
            coroutineScope.launch {
                // A coroutine is launched on every focus change, but only a gain of focus does
                // anything. The loss of focus caused by clearFocus below launches one that returns
                // at once.
                if (focus) {
                    clicked()
                    // The coroutine runs in the composition's scope, so if the field leaves
                    // composition during this wait the coroutine is cancelled and clearFocus is
                    // skipped. If focus were never cleared, the field would stay focused, and a
                    // second tap would bring no new focus gain and no new onClick.
                    delay(CLEAR_FOCUS_DELAY)
                    focusManager.clearFocus()
                }
            }
        },
        interactionSource = interactionSource,
        textAlign = textAlign,
        lineLimits = lineLimits,
        colors = colors,
        textStyle = when (textFieldSize) {
            // NORMAL and LOW share the large text and shape. Only TINY switches to the smaller
            // line style and medium shape.
            TextFieldSize.NORMAL, TextFieldSize.LOW -> UnaTheme.typography.bodyLarge
            TextFieldSize.TINY -> UnaTheme.typography.textLineMedium
        },
        shape = when (textFieldSize) {
            TextFieldSize.NORMAL, TextFieldSize.LOW -> UnaTheme.shapes.large
            TextFieldSize.TINY -> UnaTheme.shapes.medium
        },
    )
}

// Delay between handling the click and clearing the focus
private const val CLEAR_FOCUS_DELAY = 500L
