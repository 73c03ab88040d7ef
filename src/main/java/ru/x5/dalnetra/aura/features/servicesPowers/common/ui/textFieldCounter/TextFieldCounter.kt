/*
 * Draws a numeric input row: a weighted text field followed by a square decrement button and a
 * square increment button. The composable holds no value of its own; the caller supplies the text
 * and both enabled flags and gets edits, taps and IME actions back through callbacks. Only the
 * remembered focus flag lives here, and it turns a focus loss after editing into a single
 * onInputFinish call.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.textFieldCounter

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * By default counterColors reuses textFieldColors.container for both enabled and disabled buttons,
 * so the buttons match the field's background. This works because textFieldColors is declared
 * earlier and is already resolved when that default is evaluated.
 */
@Composable
fun TextFieldCounter(
    text: String,
    decBtnEnabled: Boolean,
    incBtnEnabled: Boolean,
    modifier: Modifier = Modifier,
    inputTransformation: InputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Done,
    ),
    textFieldColors: HaloTextFieldColors = HaloTextFieldDefaults.colors(),
    textFieldState: HaloTextFieldState = HaloTextFieldState.DEFAULT,
    counterColors: IconButtonColors = HaloIconButtonDefaults.colors(
        containerColor = textFieldColors.container,
        disabledContainerColor = textFieldColors.container,
    ),
    onTextChange: (text: String) -> Unit,
    onInputFinish: () -> Unit = {},
    onKeyboardActionButtonClick: (() -> Unit)? = null,
    onDecrementClick: () -> Unit,
    onIncrementClick: () -> Unit,
    placeholder: @Composable (() -> Unit)? = null,
    trailingText: @Composable (() -> Unit)? = null,
) {
    // onFocusChanged also reports the starting unfocused state when first attached. Without this
    // remembered flag, onInputFinish would fire on first composition before the user ever touched
    // the field.
    var focusedBefore by remember { mutableStateOf(false) }
    // Min intrinsic height takes the text field's height. fillMaxHeight plus aspectRatio(1f) then
    // makes each button a square of exactly that height.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        HaloTextField(
            modifier = Modifier
                .weight(1f)
                // Input counts as finished when a previously focused field loses focus
                .onFocusChanged {
                    if (it.isFocused) {
                        focusedBefore = true
                    } else if (focusedBefore) {
                        // Clearing the flag means a later unfocused event with no new focus in
                        // between does not call onInputFinish a second time.
                        focusedBefore = false
                        onInputFinish()
                    }
                }
                .testTag("TextFieldCounterTextField"),
            text = text,
            onTextChange = onTextChange,
            inputTransformation = inputTransformation,
            placeholder = placeholder,
            trailingText = trailingText,
            keyboardOptions = keyboardOptions,
            colors = textFieldColors,
            state = textFieldState,
            onKeyboardActionButtonClick = onKeyboardActionButtonClick?.let { event ->
                KeyboardActionHandler {
                    event()
                }
            },
        )
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
        // The two buttons form a joined pair. Each keeps large corners on its outer side and small
        // corners where they face each other: decrement is rounded large on the left, increment on
        // the right.
        val innerShape = HaloTheme.shapes.xSmall
        val outerShape = HaloTheme.shapes.large
        // Tapping only reports the click. The caller must change text and re-evaluate
        // decBtnEnabled, for example disabling it at a minimum value.
        HaloCardIconButton(
            onClick = onDecrementClick,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .testTag("TextFieldCounterDecrementButton"),
            enabled = decBtnEnabled,
            colors = counterColors,
            shape = outerShape.copy(topEnd = innerShape.topEnd, bottomEnd = innerShape.bottomEnd),
        ) {
            Text(text = "-")
        }
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m1))
        HaloCardIconButton(
            onClick = onIncrementClick,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .testTag("TextFieldCounterIncrementButton"),
            enabled = incBtnEnabled,
            colors = counterColors,
            shape = outerShape.copy(topStart = innerShape.topStart, bottomStart = innerShape.bottomStart),
        ) {
            Text(text = "+")
        }
    }
}

/**
 * The preview uses fixed text "1" and no-op callbacks, so typing or tapping in it never changes
 * the shown value.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    HaloTheme {
        TextFieldCounter(
            text = "1",
            decBtnEnabled = true,
            incBtnEnabled = true,
            onTextChange = {},
            onDecrementClick = {},
            onIncrementClick = {},
        )
    }
}
