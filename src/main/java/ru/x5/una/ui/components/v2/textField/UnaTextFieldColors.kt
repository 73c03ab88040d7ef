package ru.x5.una.ui.components.v2.textField

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of a text field. The constructor order is the one UnaTextFieldDefaults passes its colors
 * in: cursor, container and border first, then one (normal, disabled, error) triple per element,
 * except the supporting text, which runs error, helper, disabled helper.
 */
@Immutable
data class UnaTextFieldColors(
    val cursorColor: Color,
    val containerColor: Color,
    val disabledContainerColor: Color,
    val errorContainerColor: Color,
    val borderColor: Color,
    val focusedBorderColor: Color,
    val disabledBorderColor: Color,
    val errorBorderColor: Color,
    val labelColor: Color,
    val disabledLabelColor: Color,
    val errorLabelColor: Color,
    val placeholderColor: Color,
    val disabledPlaceholderColor: Color,
    val errorPlaceholderColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color,
    val errorContentColor: Color,
    val leadingContentColor: Color,
    val disabledLeadingContentColor: Color,
    val errorLeadingContentColor: Color,
    val trailingContentColor: Color,
    val disabledTrailingContentColor: Color,
    val errorTrailingContentColor: Color,
    val beforeTextContentColor: Color,
    val disabledBeforeTextContentColor: Color,
    val errorBeforeTextContentColor: Color,
    val afterTextContentColor: Color,
    val disabledAfterTextContentColor: Color,
    val errorAfterTextContentColor: Color,
    val errorTextColor: Color,
    val helperTextColor: Color,
    val disabledHelperTextColor: Color,
    val counterTextColor: Color,
    val disabledCounterTextColor: Color,
    val errorCounterTextColor: Color,
)
