/*
 * The three public fields differ only in the DecorationType they hand to one private helper, which
 * passes value, change callback and modifier on to AppTextField unchanged.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults.DecorationType

/**
 * [AppTextField] with one decoration type each. The placeholder content stands before the text
 * while the value is empty.
 */
@Composable
fun AppOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
) = AppDecoratedTextField(DecorationType.OUTLINED, value, onValueChange, modifier, placeholder)

/**
 * As the outlined field, with the FILLED decoration.
 */
@Composable
fun AppFilledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
) = AppDecoratedTextField(DecorationType.FILLED, value, onValueChange, modifier, placeholder)

/**
 * As the outlined field, with the SIMPLE decoration.
 */
@Composable
fun AppSimpleTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
) = AppDecoratedTextField(DecorationType.SIMPLE, value, onValueChange, modifier, placeholder)

@Composable
private fun AppDecoratedTextField(
    decorationType: DecorationType,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: (@Composable () -> Unit)?,
) {
    // takeIf is evaluated on each recomposition, so the placeholder goes as soon as value holds
    // any character, a space included, and returns when it is cleared.
    AppTextField(
        text = value,
        onTextChanged = onValueChange,
        modifier = modifier,
        decorationType = decorationType,
        beforeTextBox = placeholder?.takeIf { value.isEmpty() },
    )
}
