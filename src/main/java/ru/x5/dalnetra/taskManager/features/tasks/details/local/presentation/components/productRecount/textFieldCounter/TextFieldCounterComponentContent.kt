/*
 * Renders a numeric counter: a text field for the amount followed by a minus and a plus button,
 * all sized to one row height. The component extension reads the current state and hands it,
 * together with the component's postIntent, to the stateless TextFieldCounterContent. All user
 * input leaves that content only as Intent values: typing sends InputChanged, the keyboard action
 * sends ApplyClicked, losing focus sends InputFinished, and the buttons send DecrementClick and
 * IncrementClick. The state decides what is shown and whether each button is enabled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Binds a component to the stateless content by passing it the current uiState value and a
 * reference to its own postIntent, so the content never holds the component itself.
 */
@Composable
fun <T : Comparable<T>>TextFieldCounterComponent<T>.Content(
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surfaceContainerLow,
    inputTransformation: InputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    MviComponentContent(component = this) {
        TextFieldCounterContent(
            state = uiState.value,
            modifier = modifier,
            containerColor = containerColor,
            inputTransformation = inputTransformation,
            keyboardOptions = keyboardOptions,
            postIntent = ::postIntent
        )
    }
}

@Composable
fun <T> TextFieldCounterContent(
    state: TextFieldCounterComponent.State<T>,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surfaceContainerLow,
    inputTransformation: InputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    postIntent: (TextFieldCounterComponent.Intent) -> Unit
) {
    val focusManager = LocalFocusManager.current

    // Minimum intrinsic height makes the row as tall as its tallest child's minimum, so the
    // buttons below, with fillMaxHeight and aspectRatio 1, become squares matching the text
    // field's height.
    Row(
        modifier = modifier.height(
            intrinsicSize = IntrinsicSize.Min
        )
    ) {
        // A null amount shows an empty field, which lets the placeholder with the default amount
        // appear instead.
        val valueString = state.amount ?: ""
        // Keyed on postIntent and focusManager so the same handler is reused across recompositions
        // until either changes.
        val keyboardAction = remember(postIntent, focusManager) {
            // ApplyClicked is posted before focus is cleared; clearing focus then reaches the
            // focus listener below, which posts InputFinished, so an apply is followed by a
            // finish.
            KeyboardActionHandler {
                postIntent(TextFieldCounterComponent.Intent.ApplyClicked)
                focusManager.clearFocus()
            }
        }
        // Without a unit name the suffix stays null and the field gets no suffix slot at all.
        val unitSuffix = state.unitName?.let { name ->
            @Composable {
                Text(text = name)
            }
        }
        val placeholder: @Composable () -> Unit = {
            Text(text = state.defaultAmount.toString())
        }
        // Only the transition to unfocused posts anything; gaining focus is ignored.
        val onFocusChanged = remember(postIntent) { { focusState: FocusState ->
            if (!focusState.isFocused) {
                postIntent(TextFieldCounterComponent.Intent.InputFinished)
            }
        } }
        // Each edit forwards the raw text unparsed; any filtering comes from the optional
        // inputTransformation.
        val onValueChange = remember(postIntent) { { text: String -> postIntent(TextFieldCounterComponent.Intent.InputChanged(text)) } }
        HaloTextField(
            value = valueString,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .onFocusChanged(onFocusChanged)
                .testTag("TextFieldCounterContent_InputTextField"),
            placeholder = placeholder,
            suffix = unitSuffix,
            inputTransformation = inputTransformation,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = keyboardAction,
        )

        Spacer(Modifier.width(HaloTheme.spacings.m2))

        // The two shapes are mixed so the minus button keeps large corners on its start side and
        // small ones on its end, while the plus button is mirrored, making the pair look joined in
        // the middle.
        val shapeSmall = HaloTheme.shapes.xSmall
        val shapeLarge = HaloTheme.shapes.large
        // Using the same colour for the disabled container keeps the button background unchanged
        // when a limit disables it.
        val iconColors = HaloIconButtonDefaults.colors(
            containerColor = containerColor,
            disabledContainerColor = containerColor
        )
        // Disabled whenever the state's decBtnEnabled is false, so a decrement past that point
        // cannot be posted from here.
        HaloCardIconButton(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .testTag("TextFieldCounterContent_MinusButton"),
            onClick = remember(postIntent) { { postIntent(TextFieldCounterComponent.Intent.DecrementClick) } },
            colors = iconColors,
            shape = shapeLarge.copy(
                topEnd = shapeSmall.topEnd,
                bottomEnd = shapeSmall.bottomEnd
            ),
            enabled = state.decBtnEnabled
        ) {
            Icon(
                imageVector = HaloIcons.Minus,
                contentDescription = "Minus"
            )
        }

        Spacer(Modifier.width(HaloTheme.spacings.m1))

        // Disabled whenever the state's incBtnEnabled is false, so an increment past that point
        // cannot be posted from here.
        HaloCardIconButton(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .testTag("TextFieldCounterContent_PlusButton"),
            onClick = remember(postIntent) { { postIntent(TextFieldCounterComponent.Intent.IncrementClick) } },
            colors = iconColors,
            shape = shapeLarge.copy(
                topStart = shapeSmall.topStart,
                bottomStart = shapeSmall.bottomStart
            ),
            enabled = state.incBtnEnabled
        ) {
            Icon(
                imageVector = HaloIcons.Plus,
                contentDescription = "Plus"
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    HaloTheme {

    }
}
