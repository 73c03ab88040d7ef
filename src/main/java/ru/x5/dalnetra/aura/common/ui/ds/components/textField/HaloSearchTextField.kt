/*
 * Wraps HaloTextField with search defaults: a single line, no autocorrect, a text keyboard with
 * the Search IME action, and a trailing clear button. Every parameter is passed on unchanged, so
 * the label, hint, colors and state styling come from HaloTextField. A preview draws one empty
 * field inside the theme.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ErrorCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

/**
 * The default trailingIcon reads text, state, colors and onTextChange, which Kotlin allows because
 * they are declared before it. Passing a custom trailingIcon drops the clear button. The clear
 * button only calls onTextChange(""), so it disappears only after the caller stores the empty text
 * and passes it back as text. It shows only in the DEFAULT and ERROR states.
 */
@Composable
fun HaloSearchTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    state: HaloTextFieldState = HaloTextFieldState.DEFAULT,
    colors: HaloTextFieldColors = HaloTextFieldDefaults.colors(),
    label: (@Composable () -> Unit)? = null,
    hint: (@Composable () -> Unit)? = null,
    leadingIcon: @Composable RowScope.() -> Unit = {},
    leadingText: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingText: (@Composable () -> Unit)? = null,
    trailingIcon: @Composable RowScope.() -> Unit = {
        // Clear button, shown only while there is text and the field is editable
        if (text.isNotEmpty() &&
            state in listOf(HaloTextFieldState.DEFAULT, HaloTextFieldState.ERROR)
        )
            HaloIconButton(
                onClick = { onTextChange("") },
                modifier = Modifier.size(16.dp),
            ) {
                // A null content description gives accessibility services no label for the icon.
                // It is tinted with the same color as the other leading and trailing icons.
                Icon(
                    HaloIcons.X16.ErrorCrossFilled,
                    null,
                    tint = colors.leadingTrailingIcon
                )
            }
    },
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        autoCorrectEnabled = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Search
    ),
    onKeyboardActionButtonClick: KeyboardActionHandler? = null,
    scrollState: ScrollState = rememberScrollState(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Arguments are positional, so they must follow HaloTextField's parameter order, not this
    // function's. For example, colors goes after onKeyboardActionButtonClick here, but it is
    // fourth in this function's own parameter list.
    HaloTextField(
        text,
        onTextChange,
        modifier,
        state,
        label,
        hint,
        leadingIcon,
        leadingText,
        placeholder,
        trailingText,
        trailingIcon,
        lineLimits,
        inputTransformation,
        outputTransformation,
        keyboardOptions,
        onKeyboardActionButtonClick,
        colors,
        scrollState,
        interactionSource
    )
}

/**
 * With empty text and a no-op onTextChange, the preview shows the field without its clear button.
 */
@Preview
@Composable
private fun HaloSearchTextFieldPreview() = with(HaloTheme.spacings) {
    // The m4 spacing from HaloTheme.spacings sets both the outer and inner padding.
    HaloThemeFlowColumnPreview(
        externalPadding = m4,
        internalPadding = m4
    ) {
        HaloSearchTextField(
            text = "",
            onTextChange = {}
        )
    }
}
