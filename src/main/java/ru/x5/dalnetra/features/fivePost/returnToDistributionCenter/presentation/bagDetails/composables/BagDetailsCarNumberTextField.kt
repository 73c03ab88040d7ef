/*
 * Shows a single-line text field for a six-character car number, filters every edit and validates
 * it when the keyboard's Done action fires. Each edit goes through filterCarNumber, is stored in
 * local state and is reported through onValueChanged. On Done, an empty or wrong-length value
 * shows an error; otherwise focus is cleared and onEntered receives the value. The local text and
 * error reset whenever the caller passes a new prefilledValue or errorMessage. The text is drawn
 * through a visual transformation that is remembered against theme colours.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_car_number_empty_error
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_car_number_wrong_error

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val SPACE = " "
/**
 * Shown as the field's label; without spaces it has six characters, matching CAR_NUMBER_LENGTH,
 * with letters at 0, 4 and 5.
 */
private const val CAR_NUMBER_MASK = "X 000 XX"
private const val CAR_NUMBER_LENGTH = 6

/**
 * The caller owns the reported value and any external error, while the typed text and the
 * displayed error live in local state.
 */
@Suppress("LongParameterList")
@Composable
fun BagDetailsCarNumberTextField(
    prefilledValue: String?,
    onEntered: (String) -> Unit,
    onValueChanged: (String) -> Unit,
    isReadOnly: Boolean,
    errorMessage: String?,
    modifier: Modifier = Modifier,
){
    // Both messages are resolved during composition because the onDone callback cannot call the
    // composable stringResource.
    val emptyErrorMessage = stringResource(Res.string.returnToDistributionCenter__bag_details_car_number_empty_error)
    val wrongErrorMessage = stringResource(Res.string.returnToDistributionCenter__bag_details_car_number_wrong_error)
    val focusManager = LocalFocusManager.current
    // Keyed on errorMessage, so a new external error replaces whatever was shown locally, while
    // typing can still clear it.
    var innerErrorMessage by remember(errorMessage) { mutableStateOf(errorMessage) }
    // Keyed on prefilledValue, so a new prefill from the caller discards the typed text; a null
    // prefill starts as empty.
    var value by remember(prefilledValue) {mutableStateOf(prefilledValue ?: "")}
    val rawMask = rememberCarNumberVisualTransformation()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = { newRawValue ->
                innerErrorMessage = null
                val filteredNewValue = filterCarNumber(newRawValue)
                value = filteredNewValue
                onValueChanged(filteredNewValue)
            },
            modifier = modifier
                .weight(1f)
                .testTag("ReturnToDistributionCenterBagDetails_CarNumberField"),
            readOnly = isReadOnly,
            label = { Text(CAR_NUMBER_MASK) },
            supportingText = innerErrorMessage?.let { message -> { Text(message) } },
            isError = innerErrorMessage != null,
            visualTransformation = rawMask,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    innerErrorMessage = when{
                        // Checked first because an empty value would also fail the length test and
                        // would otherwise get the wrong-length message.
                        value.isEmpty() -> emptyErrorMessage
                        value.length != CAR_NUMBER_LENGTH -> wrongErrorMessage
                        else -> null
                    }
                    if(innerErrorMessage == null){
                        // Runs only on a valid value, so onEntered never receives an empty or
                        // incomplete number.
                        focusManager.clearFocus()
                        onEntered(value)
                    }
                }
            ),
            singleLine = true,
        )

        // Has the same weight as the text field, so the field takes half of the row's width.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Rebuilt only when the onSurface or outline colour changes, so the field keeps the same
 * transformation instance across recompositions.
 */
@Composable
private fun rememberCarNumberVisualTransformation(): VisualTransformation {
    val onSurface = HaloTheme.colors.onSurface
    val outline = HaloTheme.colors.outline

    return remember(onSurface, outline) {
        CarNumberVisualTransformation(
            textColor = onSurface,
            maskColor = outline,
        )
    }
}

// Keeps letters at positions 0, 4 and 5 and digits elsewhere, ignoring spaces.
private fun filterCarNumber(input: String): String {
    // Spaces are removed before truncating, so pasted "a 123 bc" becomes "a123bc" and still fits
    // within the six characters.
    val cleaned = input
        .filter { it != ' ' }
        .take(CAR_NUMBER_LENGTH)

    val result = StringBuilder()

    cleaned.forEachIndexed { index, char ->
        when {
            // Positions refer to the cleaned input, not the result, so a rejected character still
            // uses up its slot. For example, "a123bc" becomes "A123BC", and letters are uppercased
            // here.
            index == 0 ||
                    index == 4 ||
                    index == 5 -> {
                if (char.isLetter()) {
                    result.append(char.uppercaseChar())
                }
            }

            else -> {
                if (char.isDigit()) {
                    result.append(char)
                }
            }
        }
    }

    return result.toString()
}
