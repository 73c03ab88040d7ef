package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * [HaloTextField] in the form that most screens call it in: the text named value, its callback
 * onValueChange, the trailing text named suffix and the IME action handler named onKeyboardAction.
 */
@Composable
fun HaloTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    state: HaloTextFieldState = HaloTextFieldState.DEFAULT,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    label: @Composable (() -> Unit)? = null,
    hint: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    leadingText: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    inputTransformation: InputTransformation? = null,
    onKeyboardAction: KeyboardActionHandler? = null,
    colors: HaloTextFieldColors = HaloTextFieldDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) = HaloTextField(
    text = value,
    onTextChange = onValueChange,
    modifier = modifier,
    state = state,
    label = label,
    hint = hint,
    leadingIcon = leadingIcon,
    leadingText = leadingText,
    placeholder = placeholder,
    trailingText = suffix,
    trailingIcon = trailingIcon,
    lineLimits = lineLimits,
    inputTransformation = inputTransformation,
    keyboardOptions = keyboardOptions,
    onKeyboardActionButtonClick = onKeyboardAction,
    colors = colors,
    interactionSource = interactionSource,
)
