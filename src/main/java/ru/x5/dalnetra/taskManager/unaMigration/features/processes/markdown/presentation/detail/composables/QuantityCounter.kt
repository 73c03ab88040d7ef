/*
 * Shows a number stepper made of a minus button, a centered numeric text field and a plus button.
 * The incoming value seeds a remembered local copy, which is re-seeded whenever the caller passes
 * a different value. Each button press or edit first updates that local copy and then reports it
 * through onValueChange, so the field shows the new number even if the parent never echoes it
 * back. The buttons stop at minValue and maxValue, and typed text is shortened and passed through
 * a positive-integer formatter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.LegacyMinusButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.LegacyPlusButton
import ru.x5.mrm.composeUiComponents.label.AppPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.legacy.LegacyPositiveIntTextFieldValueFormatter

@Composable
fun QuantityCounter(
    value: Int?,
    onValueChange: (value: Int?) -> Unit,
    modifier: Modifier = Modifier,
    minValue: Int = MIN_VALUE,
    maxValue: Int = MAX_VALUE,
    error: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Local state is reset whenever the incoming value changes
    var cachedValue by remember(value) { mutableStateOf(value) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // An empty field jumps straight to minValue. At minValue nothing changes, but the current
        // value is still reported.
        val onMinusClick = {
            if (cachedValue == null) {
                cachedValue = minValue
            } else if (cachedValue != minValue) {
                cachedValue = cachedValue!! - 1
            }
            onValueChange(cachedValue)
        }
        LegacyMinusButton(
            onClick = onMinusClick,
            enabled = cachedValue == null || cachedValue != minValue
        )

        Spacer(Modifier.width(HaloTheme.spacings.m4))

        TextField(
            value = cachedValue?.toString() ?: "",
            onValueChange = {
                runCatching {
                    // Typed text is cut to as many characters as maxValue has digits, so with 999
                    // the text "12345" becomes "123". The previous text is also passed to the
                    // formatter. If formatting or toInt throws, runCatching swallows the error,
                    // and neither the local value nor the callback is touched.
                    val valueNumber = if (it.isNotEmpty()) {
                        LegacyPositiveIntTextFieldValueFormatter()
                            .format(it.take(maxValue.toString().length), cachedValue?.toString() ?: "")
                            .toInt()
                    } else {
                        // Clearing the field stores null and reports null, so the parent sees an
                        // empty entry rather than a number.
                        null
                    }
                    cachedValue = valueNumber
                    onValueChange(cachedValue)
                }
            },
            modifier = Modifier.width(TouchTargetDefault),
            textStyle = HaloTheme.typography.bodyMedium.copy(
                textAlign = TextAlign.Center
            ),
            isError = error,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            interactionSource = interactionSource,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = HaloTheme.colors.background,
                unfocusedContainerColor = HaloTheme.colors.background,
                errorContainerColor = HaloTheme.colors.background,
            )
        )

        Spacer(Modifier.width(HaloTheme.spacings.m4))

        // On an empty field, plus starts at minValue + 1. With the defaults that is 1, skipping 0.
        val onPlusClick = {
            if (cachedValue == null) {
                cachedValue = minValue + 1
            } else if (cachedValue != maxValue) {
                cachedValue = cachedValue!! + 1
            }
            onValueChange(cachedValue)
        }
        // Disabled only when the value equals maxValue. An empty field keeps it enabled.
        LegacyPlusButton(
            onClick = onPlusClick,
            enabled = cachedValue == null || cachedValue != maxValue
        )
    }
}

@AppPreview
@Composable
private fun AppQuantityCounterPreview() {
    HaloTheme {
        // The value passed in never changes, so the remembered copy is never reset, and the
        // buttons still step locally inside the preview.
        QuantityCounter(
            value = 1,
            onValueChange = {}
        )
    }
}

/**
 * These defaults give a range of 0 to 999, a three-digit cap on typed input.
 */
private const val MIN_VALUE = 0
private const val MAX_VALUE = 999
/**
 * Fixed width for the text field between the two buttons.
 */
private val TouchTargetDefault = 56.dp
