/*
 * Previews UiLimitedNumberInputFieldComponent in three states, each with a
 * UiLimitedNumberInputFieldData and a no-op onValueChange. The first is a mandatory field holding
 * a digit string with no error, the second a mandatory empty field with error text, and the third
 * an optional field holding non-numeric text with error text.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Preview(name = "Number Input Field", showBackground = true)
@Composable
private fun FlowColumnScope.UiLimitedNumberInputFieldComponentPreview() {
    // The value "12345" has five digits, under maxIntegerDigits = 8, so the first case shows a
    // value inside the integer-digit limit.
    val fieldData1 = UiSupportRequestTemplateField.UiLimitedNumberInputFieldData(
            id = 1,
            label = "Числовое поле",
            errorText = null,
            value = "12345",
            placeholder = "Введите число",
            isMandatory = true,
            maxIntegerDigits = 8,
            maxDecimalDigits = 3
    )
    // remember holds one lambda across recompositions; it drops the typed String, so the field
    // data is never updated from input.
    val onValueChange1 = remember { { value: String -> } }
    UiLimitedNumberInputFieldComponent(fieldData1, onValueChange1)

    val fieldData2 = UiSupportRequestTemplateField.UiLimitedNumberInputFieldData(
            id = 2,
            label = "Пустое поле",
            errorText = "Заполните поле",
            value = null,
            placeholder = "Введите число",
            isMandatory = true,
            maxIntegerDigits = 8,
            maxDecimalDigits = 8
    )
    val onValueChange2 = remember { { value: String -> } }
    UiLimitedNumberInputFieldComponent(fieldData2, onValueChange2)

    // The value "abc" contains no digits at all and is paired with errorText and maxDecimalDigits
    // = 0.
    val fieldData3 = UiSupportRequestTemplateField.UiLimitedNumberInputFieldData(
            id = 3,
            label = "Невалидное значение",
            errorText = "Неверное значение",
            value = "abc",
            placeholder = "Введите число",
            isMandatory = false,
            maxIntegerDigits = 10,
            maxDecimalDigits = 0
    )
    val onValueChange3 = remember { { value: String -> } }
    UiLimitedNumberInputFieldComponent(fieldData3, onValueChange3)
}
