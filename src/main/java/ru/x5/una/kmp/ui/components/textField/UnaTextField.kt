/*
 * Turns a TextFieldSize choice into a minimum size, two paddings, a shape and a text style, then
 * passes them with the caller's other arguments to UnaDefaultTextField. The top-level dp values
 * are the per-size table it reads. Of the sizes, only NORMAL keeps the caller's label. When the
 * caller gives no focus requester or interaction source, the function remembers its own. A preview
 * composable renders one size in four typical states.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldDefaults.TextFieldSize
import ru.x5.una.kmp.ui.theme.UnaTheme

// Minimum size and paddings of the text field block for each TextFieldSize.
val defaultUnaTextFieldSize = 56.dp
/**
 * NORMAL pads 12 dp horizontally and 8 dp vertically inside its 56 dp block.
 */
val defaultUnaTextFieldHorizontalPadding = 12.dp
val defaultUnaTextFieldVerticalPadding = 8.dp

/**
 * LOW differs from NORMAL only in size and vertical padding: 44 dp and 10 dp against 56 dp and 8
 * dp. The horizontal padding stays at 12 dp.
 */
val defaultUnaLowTextFieldSize = 44.dp
val defaultUnaLowTextFieldHorizontalPadding = 12.dp
val defaultUnaLowTextFieldVerticalPadding = 10.dp

/**
 * TINY is the smallest at 22 dp, with 8 dp and 4 dp paddings. UnaTextField also gives it the
 * medium shape and the textLineMedium style.
 */
val defaultUnaTinyTextFieldSize = 22.dp
val defaultUnaTinyTextFieldHorizontalPadding = 8.dp
val defaultUnaTinyTextFieldVerticalPadding = 4.dp

/**
 * Text field of the design system in one of three sizes. The label is shown only at NORMAL size;
 * LOW keeps the body style and large shape, TINY uses the one-line medium style and medium shape.
 */
@Composable
fun UnaTextField(
    text: String?,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: AnnotatedString? = null,
    placeholder: AnnotatedString? = null,
    placeholderFocused: AnnotatedString? = null,
    errorText: AnnotatedString? = null,
    helperText: AnnotatedString? = null,
    alwaysShowHelperText: Boolean = false,
    counterMaxSymbols: Int? = null,
    alwaysShowCounter: Boolean = false,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    beforeTextContent: (@Composable RowScope.() -> Unit)? = null,
    afterTextContent: (@Composable RowScope.() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    onTextLayout: ((Density, () -> TextLayoutResult?) -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    textFieldSize: TextFieldSize = TextFieldSize.NORMAL,
    textAlign: TextAlign = TextAlign.Start,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    colors: UnaTextFieldColors = UnaTextFieldDefaults.unaTextFieldColors(),
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
) {
    // Arguments are forwarded unchanged, except the three dimensions, the label, the shape and the
    // text style, which are derived from textFieldSize.
    UnaDefaultTextField(
        text = text,
        onTextChanged = onTextChanged,
        textFieldSize = when (textFieldSize) {
            // Each when is used as an expression over the enum with no else branch. A new
            // TextFieldSize value therefore fails to compile until all three blocks handle it.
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
        readOnly = readOnly,
        label = if (textFieldSize == TextFieldSize.NORMAL) label else null,
        placeholder = placeholder,
        placeholderFocused = placeholderFocused,
        helperText = helperText,
        alwaysShowHelperText = alwaysShowHelperText,
        errorText = errorText,
        counterMaxSymbols = counterMaxSymbols,
        alwaysShowCounter = alwaysShowCounter,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        beforeTextContent = beforeTextContent,
        afterTextContent = afterTextContent,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        onTextLayout = onTextLayout,
        textAlign = textAlign,
        lineLimits = lineLimits,
        colors = colors,
        shape = if (textFieldSize == TextFieldSize.TINY) UnaTheme.shapes.medium else UnaTheme.shapes.large,
        textStyle = if (textFieldSize == TextFieldSize.TINY) {
            // Only TINY gets textLineMedium. NORMAL and LOW share bodyLarge and the large shape,
            // so LOW differs from NORMAL only in its dimensions and the dropped label.
            UnaTheme.typography.textLineMedium
        } else {
            UnaTheme.typography.bodyLarge
        },
        interactionSource = interactionSource,
    )
}

/**
 * The field of one size empty, with a placeholder, filled with a label, and in the error state.
 */
@Composable
internal fun TextFieldPreview(size: TextFieldSize) {
    // Lays the fields out on the surface colour with the theme's side padding and 8 dp gaps, so
    // each field state can be compared against the same background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.surface)
            .padding(horizontal = UnaTheme.dimens.side, vertical = UnaTheme.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
    ) {
        // An empty field with no texts at all, showing the bare frame for this size.
        UnaTextField(text = null, onTextChanged = {}, textFieldSize = size)
        // Empty, with only a placeholder text.
        UnaTextField(
            text = null,
            onTextChanged = {},
            textFieldSize = size,
            placeholder = AnnotatedString("Placeholder"),
        )
        // Filled, with a label and helper text. At LOW or TINY size the label is dropped, so this
        // row shows only the text and the helper.
        UnaTextField(
            text = "Text",
            onTextChanged = {},
            textFieldSize = size,
            label = AnnotatedString("Label"),
            helperText = AnnotatedString("Helper text"),
        )
        // Like the row above, but with error text in place of helper text.
        UnaTextField(
            text = "Text",
            onTextChanged = {},
            textFieldSize = size,
            label = AnnotatedString("Label"),
            errorText = AnnotatedString("Error text"),
        )
    }
}
