/*
 * Draws a quantity input row: a number-only text field, then a square minus button and a square
 * plus button that share one container color chosen by the style. The caller owns the value
 * string. Edits come back through onValueChange, and the buttons only fire onDecrement and
 * onIncrement, so any stepping is done outside. Typed input is filtered by a transformation chain
 * that rejects values above MAX_FACT_QTY. When focusEnabled is false, a tap overlay calls
 * onFocusRequested instead of letting the field take focus. Pressing Done clears focus first and
 * then calls onImeDone.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.then
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__st
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__zero

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Lower and upper bounds passed to nonFloatingNumber; the upper bound is also the limit for
 * restrictMaxValue.
 */
private const val MIN_FACT_QTY = 0L
private const val MAX_FACT_QTY = 999L

@Composable
fun CountedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    onImeDone: () -> Unit,
    onFocusRequested: () -> Unit = {},
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusEnabled: Boolean = true,
    uiCountTextFieldStyle: UiCountTextFieldStyle = UiCountTextFieldStyle.PRODUCT_DETAILS
) {
    val focusManager = LocalFocusManager.current
    // Used as the placeholder, and also compared with the value to decide whether decrement is
    // allowed.
    val zero = stringResource(Res.string.bakery_position__zero)
    val containerColor = when (uiCountTextFieldStyle) {
        UiCountTextFieldStyle.PRODUCT_DETAILS -> HaloTheme.colors.surfaceContainerLow
        UiCountTextFieldStyle.LIST_ITEM -> HaloTheme.colors.surfaceContainerLowest
    }

    // IntrinsicSize.Min height lets the buttons' fillMaxHeight match the text field's height, and
    // aspectRatio(1f) then makes them square.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = HaloTheme.spacings.m2),
            contentAlignment = Alignment.TopStart
        ) {
            HaloTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = textFieldModifier.fillMaxWidth(),
                state = if (enabled) {
                    HaloTextFieldState.DEFAULT
                } else {
                    HaloTextFieldState.DISABLED
                },
                placeholder = {
                    Text(text = zero)
                },
                trailingIcon = { Text(text = stringResource(Res.string.bakery_position__st)) },
                inputTransformation = remember {
                    InputTransformation
                        .restrictMaxValue(MAX_FACT_QTY)
                        .nonFloatingNumber(MIN_FACT_QTY, MAX_FACT_QTY)
                },
                colors = HaloTextFieldDefaults.colors(containerColor),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                onKeyboardAction = remember(focusManager, onImeDone) {
                    KeyboardActionHandler {
                        focusManager.clearFocus()
                        onImeDone()
                    }
                }
            )

            // Intercepts taps when the field must not take focus by itself
            if (!focusEnabled) {
                // Declared after the field inside the same Box, so it is drawn over the field at
                // full size and receives the taps.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            enabled = enabled,
                            onClick = onFocusRequested
                        )
                )
            }
        }

        val innerCorner = HaloTheme.shapes.xSmall
        val btnColors = HaloIconButtonDefaults.colors(
            containerColor = containerColor,
            disabledContainerColor = containerColor,
        )

        // Large corners on the outer start side and xSmall corners on the inner side facing the
        // plus button; incrementShape mirrors this.
        val decrementShape = HaloTheme.shapes.large.copy(
            topEnd = innerCorner.topEnd,
            bottomEnd = innerCorner.bottomEnd
        )
        val incrementShape = HaloTheme.shapes.large.copy(
            topStart = innerCorner.topStart,
            bottomStart = innerCorner.bottomStart
        )
        // Example: a value of "" or "  " gives false, a value equal to the zero string gives
        // false, and "3" gives true only while enabled.
        val canDecrease = enabled && value.isNotBlank() && value != zero

        HaloCardIconButton(
            onClick = onDecrement,
            shape = decrementShape,
            enabled = canDecrease,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            colors = btnColors,
        ) {
            Text(text = "-")
        }

        Spacer(modifier = Modifier.width(HaloTheme.spacings.m1))

        // Enabled whenever the row is, with no check against MAX_FACT_QTY, so any cap on stepping
        // up comes from the caller.
        HaloCardIconButton(
            onClick = onIncrement,
            shape = incrementShape,
            enabled = enabled,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            colors = btnColors,
        ) {
            Text(text = "+")
        }
    }
}

/**
 * Appends a step that undoes the whole edit when the new text parses to a Long above maxValue.
 * Example with maxValue 999: "99" plus a typed "9" gives "999", which is kept. Typing another "9"
 * gives "9999", which is above the limit and reverts to "999".
 */
fun InputTransformation.restrictMaxValue(maxValue: Long): InputTransformation =
    this.then(InputTransformation {
        // Text that does not parse, such as empty, "-", or digits that overflow a Long, yields
        // null and is left for the next transformation.
        val newValue = toString().toLongOrNull()
        if (newValue != null && newValue > maxValue) {
            revertAllChanges()
        }
    })
