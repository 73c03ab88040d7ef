/*
 * Renders a stepper row of a minus button, a numeric text field and a plus button, all driven by
 * one local state copy of the caller's value. Each click or text edit writes that state first and
 * then reports it through onValueChanged. Because the state is keyed on value, a new value from
 * the caller replaces any local edit. The buttons check both bounds themselves, while the text
 * field gets maxValue only through its formatter.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.custom.AppMinusButton
import ru.x5.mrm.composeUiComponents.button.custom.AppPlusButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter

/**
 * Default bounds, so a caller that passes no limits gets the range 0..999.
 */
private const val MAX_VALUE = 999
private const val MIN_VALUE = 0

/**
 * Quantity counter: a numeric text field between a minus and a plus button.
 * The buttons step the value by one within [minValue]..[maxValue];
 * a null value steps to [minValue] (minus) or [minValue] + 1 (plus).
 */
@Composable
fun AppQuantityCounter(
    value: Int?,

    onValueChanged: (value: Int?) -> Unit,

    modifier: Modifier = Modifier,
    minValue: Int = MIN_VALUE,
    maxValue: Int = MAX_VALUE,

    error: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The state is rebuilt only when the caller passes a different value. Between such changes,
    // local edits stay on screen even if the caller ignores onValueChanged.
    val valueState = remember(value) { mutableStateOf(value) }

    val focusManager = LocalFocusManager.current

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The callback fires on every click, even when nothing changed. For example, with value 3
        // and minValue 0, one click reports 2.
        val onMinusClick = { ->
            when (valueState.value) {
                null -> valueState.value = minValue
                // At exactly minValue the state stays as it is, and the callback below still fires
                // with that unchanged value.
                minValue -> {}
                else -> valueState.value = valueState.value?.minus(1)
            }
            onValueChanged(valueState.value)
        }
        // A null value keeps the button enabled, since a click turns null into minValue.
        AppMinusButton(
            onClick = onMinusClick,
            enabled = valueState.value == null || valueState.value != minValue
        )

        Spacer(Modifier.width(AppTheme.dimens.offset.dp8))

        // A null value shows as empty text, and clearing the field reports null. Any other text is
        // parsed with toInt, which throws on text that is not a valid Int.
        AppTextField(
            text = valueState.value?.toString() ?: "",
            onTextChanged = {
                valueState.value = if (it.isNotEmpty()) it.toInt() else null
                onValueChanged(valueState.value)
            },
            modifier = Modifier.width(AppTheme.dimens.size.touchTargetDefault),
            dimensions = AppTextFieldDefaults.run {
                // Dense filled decoration with 2 dp paddings, sized to the touch-target width set
                // below.
                AppTextFieldDefaults.DecorationType.FILLED.dimensions(
                    dense = true,
                    verticalPaddingDense = AppTheme.dimens.offset.dp2,
                    startPaddingDense = AppTheme.dimens.offset.dp2,
                    endPaddingDense = AppTheme.dimens.offset.dp2
                )
            },
            textStyle = AppTheme.typography.body1Medium.copy(textAlign = TextAlign.Center),
            selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            error = error,
            textFormatter = PositiveIntTextFieldValueFormatter(
                max = maxValue
            ),
            interactionSource = interactionSource
        )

        Spacer(Modifier.width(AppTheme.dimens.offset.dp8))

        // A null value steps to minValue + 1, so with the default bounds the first click shows 1.
        // At exactly maxValue the value is kept, but the callback still fires.
        val onPlusClick = { ->
            when (valueState.value) {
                null -> valueState.value = minValue + 1
                maxValue -> {}
                else -> valueState.value = valueState.value?.plus(1)
            }
            onValueChanged(valueState.value)
        }

        // The button is disabled only when the value equals maxValue exactly.
        AppPlusButton(
            onClick = onPlusClick,
            enabled = valueState.value == null || valueState.value != maxValue
        )
    }
}


/**
 * Preview of the counter at value 1, inside AppTheme and 160 dp wide.
 */
@Preview
@Composable
private fun AppQuantityCounterPreview() {
    AppTheme {
        AppQuantityCounter(
            value = 1,
            onValueChanged = { },
            modifier = Modifier.width(160.dp)
        )
    }
}
