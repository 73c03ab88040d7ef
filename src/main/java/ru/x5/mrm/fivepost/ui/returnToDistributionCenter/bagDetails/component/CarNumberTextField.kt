/*
 * A Compose text field for a six-character car number with letters at positions 0, 4 and 5 and
 * digits elsewhere. Each typed change passes through a formatter that filters characters by
 * position and then through a visual transformation that adds spaces and a coloured placeholder
 * mask, while the stored value stays unspaced. Validation runs only on the keyboard Done action;
 * on success focus is cleared and onEntered receives the stored value. Text and error are local
 * state, reset whenever prefilledValue or errorMessage changes.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.resources.R

private const val CAR_NUMBER_LENGTH = 6
/**
 * Eight characters: the six number characters plus two spaces, so mask indices line up with the
 * spaced text built by the transformation.
 */
private const val CAR_NUMBER_MASK = "X 000 XX"

@Composable
fun CarNumberTextField(
    prefilledValue: String?,
    onEntered: (String) -> Unit,
    onValueChanged: (String) -> Unit = {},
    isReadOnly: Boolean = false,
    errorMessage: String? = null,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current

    // Keyed on prefilledValue, so a new prefilled value from the caller replaces whatever the user
    // has typed.
    var value by remember(prefilledValue) { mutableStateOf(prefilledValue) }
    // A caller-supplied error is shown until the user types, since onTextChanged clears it, or
    // until errorMessage changes.
    var error by remember(errorMessage) { mutableStateOf(errorMessage) }

    val emptyCarNumberErrorString = stringResource(
        id = R.string.five_post_return_to_distribution_bag_details_car_number_empty_error
    )
    val wrongCarNumberErrorString = stringResource(
        id = R.string.five_post_return_to_distribution_bag_details_car_number_wrong_error
    )

    val carNumberVisualTransformation = rememberCarNumberVisualTransformation()

    // For example "A12" has length 3 and gets the wrong-number message, "" gets the empty message
    // and "A123BC" passes.
    fun validateCarNumber() {
        error = when {
            value == null -> null
            value?.isEmpty() == true -> emptyCarNumberErrorString
            value?.length != CAR_NUMBER_LENGTH -> wrongCarNumberErrorString
            else -> null
        }

        // A null value also passes here, so focus is cleared, but let skips onEntered for it.
        if (error == null) {
            focusManager.clearFocus()
            value?.let(onEntered)
        }
    }

    val carNumberTextFieldValueFormatter = rememberCarNumberTextFieldValueFormatter()
    AppTextField(
        text = value,
        onTextChanged = { newValue ->
            error = null
            value = newValue
            onValueChanged(value.orEmpty())
        },
        modifier = modifier,
        error = error != null,
        labelText = stringResource(R.string.five_post_return_to_distribution_bag_details_car_label),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrectEnabled = false,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { validateCarNumber() }),
        readOnly = isReadOnly,
        textFormatter = carNumberTextFieldValueFormatter,
        helperText = error,
        visualTransformation = carNumberVisualTransformation
    )
}

@Composable
private fun rememberCarNumberTextFieldValueFormatter(): TextFieldValueFormatter =
    remember {
        object : TextFieldValueFormatter {
            /**
             * Deletions are returned as-is so removing characters never gets filtered; other input
             * is trimmed to six characters and checked by index, e.g. "a123bc" becomes "A123BC".
             */
            override fun format(current: String?, prev: String, isDeletion: Boolean): String =
                if (isDeletion || current == null) {
                    current.orEmpty()
                } else {
                    buildString {
                        current.take(CAR_NUMBER_LENGTH).forEachIndexed { i, c ->
                            // Positions 0, 4 and 5 hold letters, the rest hold digits
                            val isShouldBeLetter = i == 0 || i == 4 || i == 5
                            if (isShouldBeLetter && c.isLetter()) {
                                append(c.uppercaseChar())
                            } else if (!isShouldBeLetter && c.isDigit()) {
                                append(c)
                            }
                        }
                    }
                }
        }
    }

@Composable
private fun rememberCarNumberVisualTransformation(): VisualTransformation {
    // Theme colours are read here because AppTheme access needs composable scope, which the
    // remember block below lacks.
    val textColor = AppTheme.colors.textPrimary
    val maskColor = AppTheme.colors.textAdditional

    return remember {
        VisualTransformation { text ->
            val trimmed = text.text.take(CAR_NUMBER_LENGTH)

            val formatted = buildAnnotatedString {
                trimmed.forEachIndexed { index, c ->
                    withStyle(SpanStyle(color = textColor)) {
                        append(c)
                    }
                    // Spaces after indices 0 and 3 produce the "X 000 XX" layout.
                    when (index) {
                        0, 3 -> append(" ")
                    }
                }

                // length is the builder's length including inserted spaces; e.g. "A12" builds "A
                // 12" (length 4), then mask substring(4) = "0 XX" gives "A 120 XX". A full "A 123
                // BC" is eight long and gets no mask.
                if (length < CAR_NUMBER_MASK.length) {
                    withStyle(SpanStyle(color = maskColor)) {
                        append(CAR_NUMBER_MASK.substring(startIndex = length))
                    }
                }
            }

            return@VisualTransformation TransformedText(
                formatted,
                object : OffsetMapping {
                    // Offset 0 stays before the first character; offsets 1 to 3 move past one
                    // inserted space and 4 to 6 past two, e.g. 4 maps to 6.
                    override fun originalToTransformed(offset: Int): Int =
                        when {
                            offset == 0 -> offset
                            offset <= 3 -> offset + 1
                            offset <= 6 -> offset + 2
                            else -> CAR_NUMBER_MASK.length
                        }

                    // The inverse of the mapping above, capped at the entered length so a tap
                    // inside the mask lands after the last real character; with "A12", transformed
                    // offset 7 gives 5, then capped to 3.
                    override fun transformedToOriginal(offset: Int): Int =
                        when {
                            offset == 0 -> offset
                            offset <= 5 -> offset - 1
                            offset <= 7 -> offset - 2
                            else -> 6
                        }.coerceAtMost(trimmed.length)
                }
            )
        }
    }
}

@Preview
@Composable
private fun CarNumberTextFieldPreview() =
    AppTheme {
        // An empty prefilled value shows the full placeholder mask.
        CarNumberTextField(
            prefilledValue = "",
            onEntered = { }
        )
    }
