/*
 * Renders a single-line search input that keeps its own text-and-cursor state and reports each
 * text change to the caller through onValueChange. The focus state sets a flag that picks the
 * border color. The keyboard's search action clears focus and reports the current text again. A
 * clear icon appears only while there is text, and it resets both the internal state and the
 * caller. A preview shows the field inside the theme with a placeholder.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import ru.x5.una.ui.components.v2.R
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Close
import ru.x5.una.ui.icons.x24.Search
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The value argument only seeds the internal state on the first composition, because tfv is
 * remembered without a key, so later edits come from the field itself. The default focusRequester
 * is remembered, so a caller can pass its own to move focus here.
 */
@Composable
fun UnaSearchTextField(
    modifier: Modifier = Modifier,
    value: AnnotatedString = AnnotatedString(""),
    onValueChange: (String) -> Unit,
    placeholder: AnnotatedString? = null,
    enabled: Boolean = true,
    colors: UnaSearchFieldColors = UnaSearchFieldDefaults.unaSearchFieldColors(),
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    val focusManager = LocalFocusManager.current
    // Mirrors the focus state through onFocusChanged and is read only to choose the border color.
    var isActivated by remember {
        mutableStateOf(false)
    }
    // Puts the cursor at the end of the initial text: a value of "milk" gives TextRange(4), so the
    // caret sits after the last character.
    var tfv by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // Remembered so the decoration box gets the same source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Replaces the theme style's color with the text color from colors, so typed text follows the
    // passed palette.
    val textStyle = UnaThemeV2.typography.bodyLarge.copy(color = colors.textColor)
    // Clearing focus first sets isActivated to false through onFocusChanged. The current text is
    // then sent again, so the caller gets a search event even when the text has not changed.
    val keyboardActions = KeyboardActions(
        onSearch = {
            focusManager.clearFocus()
            onValueChange(tfv.text)
        }
    )
    // The caller's modifier comes first, then the fixed full width, height, background and border
    // are added to it.
    BasicTextField(
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isActivated = focusState.isFocused
            }
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.components_unaSearchField_height))
            .background(color = colors.backgroundColor, shape = UnaThemeV2.shapes.large)
            .border(
                width = dimensionResource(R.dimen.components_unaSearchField_border_width),
                color = when {
                    // Focus swaps the border color; the border width and shape stay the same.
                    isActivated -> colors.focusedBorderColor
                    else -> colors.unfocusedBorderColor
                },
                shape = UnaThemeV2.shapes.large,
            ),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = tfv.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = {
                    if (placeholder != null) {
                        // Gets its color from colors.placeholderColor rather than textStyle, so
                        // the placeholder and the typed text can differ.
                        Text(
                            text = placeholder, color = colors.placeholderColor,
                            style = UnaThemeV2.typography.bodyLarge
                        )
                    }
                },
                leadingIcon = {
                    Icon(
                        imageVector = UnaIcons.x24.Search,
                        contentDescription = null,
                        tint = UnaThemeV2.colors.contentSecondary
                    )
                },
                trailingIcon = {
                    if (tfv.text.isNotEmpty()) {
                        // Shown only when the field holds text, so an empty field has no clear
                        // control.
                        Icon(imageVector = UnaIcons.x24.Close,
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                // Setting the state directly does not go through the field's
                                // onValueChange, so the empty string is reported to the caller
                                // here.
                                tfv = TextFieldValue()
                                onValueChange("")
                            },
                            tint = UnaThemeV2.colors.contentSecondary
                        )
                    }
                },
                shape = UnaThemeV2.shapes.medium,
                contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.dp12),
                // Background and border are drawn by the field's modifier
                container = {},
            )
        },
        value = tfv,
        onValueChange = {
            tfv = it
            onValueChange(it.text)
        },
        textStyle = textStyle,
        enabled = enabled,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(colors.cursorColor),
    )
}

/**
 * Leaves value at its default empty text, so the placeholder is shown.
 */
@PreviewUiModes
@Composable
fun UnaSearchFieldPreview() {
    UnaThemeV2 {
        UnaSearchTextField(
            onValueChange = {},
            placeholder = AnnotatedString("Search"),
        )
    }
}
