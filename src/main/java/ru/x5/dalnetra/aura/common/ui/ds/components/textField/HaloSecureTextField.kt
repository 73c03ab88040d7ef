package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.EyeCrossed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Eye
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * HALO secure text field, complete with label, hint and icon options.
 *
 * Custom composables can be provided for [trailingIcon] and [leadingIcon]. Additionally, HaloTextFieldColors can be
 * passed to [colors] to customize the field in different [HaloTextFieldState]s.
 *
 * A custom hint can be provided via [hint], as well as [label].
 *
 * @param text the input text to be shown in the text field
 * @param onTextChange the callback that is triggered when the input service updates the text. An updated text
 * comes as a parameter of the callback
 * @param modifier optional [Modifier] for this text field
 * @param state optional Halo specific state such as disabled or error, use these to change the color from
 * default to a state specific color
 * @param label optional label to be displayed in the text field decoration
 * @param leadingIcon optional leading icon to be displayed at the beginning of the text field container
 * @param leadingText optional leading text to be displayed right next to the [leadingIcon]
 * @param placeholder optional placeholder to be displayed when the text field is empty
 * @param trailingText optional trailing text to be displayed before the [trailingIcon]
 * @param trailingIcon optional trailing icon to be displayed at the end of the text field container
 * @param hint optional hint to be displayed in the text field decoration
 * @param inputTransformation optional [InputTransformation] applied to the user input
 * @param allowShowInput whether a button toggling the visibility of the entered text is shown when the field
 * is not empty
 * @param keyboardOptions software keyboard options that contain information of what type of input is expected to be
 * entered by the user. See [KeyboardOptions] for details.
 * @param onKeyboardActionButtonClick when the input service emits an IME action, the corresponding callback is called.
 * @param colors HaloTextFieldColors that will be used to resolve the colors used for this text field in different
 * states. See [HaloTextFieldDefaults.colors].
 * @param interactionSource the [MutableInteractionSource] representing the stream of interactions for this
 * text field. You can create and pass in your own `remember`ed instance to observe them.
 */
@Composable
fun HaloSecureTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    state: HaloTextFieldState? = HaloTextFieldState.DEFAULT,
    label: @Composable (() -> Unit)? = null,
    hint: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    leadingText: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingText: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    inputTransformation: InputTransformation? = null,
    allowShowInput: Boolean = true,
    keyboardOptions: KeyboardOptions =
        KeyboardOptions(keyboardType = KeyboardType.Password, autoCorrectEnabled = false),
    onKeyboardActionButtonClick: KeyboardActionHandler? = null,
    colors: HaloTextFieldColors = HaloTextFieldDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The initial text is read only on first composition; later changes to text reach the field
    // through the effect below.
    val textFieldState = rememberTextFieldState(text)
    // Starts hidden and survives configuration changes. It keeps its value when the field is
    // emptied, so the next input appears in the last chosen mode.
    var isVisible by rememberSaveable { mutableStateOf(false) }
    // Pushes external text into the field only when it differs, so echoing back a value that came
    // from the field keeps the user's cursor where it is. Setting the text here also makes the
    // flow below report it through onTextChange.
    LaunchedEffect(text) {
        if (text != textFieldState.text.toString()) {
            textFieldState.setTextAndPlaceCursorAtEnd(text)
        }
    }

    // snapshotFlow emits the current text right away. drop(1) skips that value, so creating the
    // field never calls onTextChange with the text it was given.
    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }
            .drop(1) // skip the first value set
            .collectLatest {
                onTextChange(it)
            }
    }
    // Focus is taken from the shared interactionSource so the decoration can pick focus-dependent
    // colors.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // While hidden, the most recently typed character is briefly shown and the rest are masked.
    // Visible shows the whole text.
    val obfuscationMode =
        if (isVisible) TextObfuscationMode.Visible else TextObfuscationMode.RevealLastTyped
    val textStyle = HaloTheme.typography.bodyLarge
    // Only DISABLED turns the field off. NON_MODIFIABLE keeps it enabled but read-only, so it can
    // still take focus. A null state leaves it enabled and editable.
    BasicSecureTextField(
        modifier = modifier,
        state = textFieldState,
        enabled = state != HaloTextFieldState.DISABLED,
        readOnly = state == HaloTextFieldState.NON_MODIFIABLE,
        inputTransformation = inputTransformation,
        textObfuscationMode = obfuscationMode,
        decorator = object : TextFieldDecorator {
            @Composable
            override fun Decoration(innerTextField: @Composable (() -> Unit)) {
                ClickableDecorationAroundTextField(
                    state = state ?: HaloTextFieldState.DEFAULT,
                    colors = colors,
                    focused = isFocused,
                    inputTextField = innerTextField,

                    label = label,
                    hint = hint,
                    leadingIcon = leadingIcon,
                    placeholder = if (textFieldState.text.isEmpty()) placeholder else null,
                    leadingText = leadingText,
                    trailingText = trailingText,
                    trailingIcon = {
                        trailingIcon?.invoke(this)
                        if (allowShowInput && textFieldState.text.isNotEmpty()) {
                            // The visibility toggle is drawn after any caller-supplied trailing
                            // icon. It is shown only when allowShowInput is set and the field has
                            // text.
                            HaloIconButton(
                                onClick = { isVisible = !isVisible },
                                modifier = Modifier.size(24.dp),
                                shape = HaloTheme.shapes.xSmall
                            ) {
                                // A crossed eye is shown while the text is visible, and a plain
                                // eye while it is hidden.
                                Icon(
                                    imageVector = if (isVisible) HaloIcons.X24.EyeCrossed else HaloIcons.X24.Eye,
                                    contentDescription = null
                                )
                            }
                        }
                    },
                )
            }
        },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardActionButtonClick,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursor)
    )
}
