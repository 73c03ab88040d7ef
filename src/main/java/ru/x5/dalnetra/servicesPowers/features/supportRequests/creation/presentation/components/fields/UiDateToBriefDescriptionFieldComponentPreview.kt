/*
 * Renders a design-time preview of UiDateToBriefDescriptionFieldComponent in three states. Each
 * state is built from a UiDateToBriefDescriptionFieldData and a no-op change callback. The first
 * is a mandatory field with a dateFrom and no error, the second a mandatory field with a null
 * dateFrom and error text, and the third an optional field with a different dateFrom.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

// --- Previews ---
@Preview(name = "Date To Field", showBackground = true)
@Composable
private fun FlowColumnScope.UiDateToBriefDescriptionFieldComponentPreview() {
    val dateFrom = LocalDate(2024, 12, 15)

    val fieldData1 = UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData(
        id = 1,
        label = "Дата Краткого описания",
        dateFrom = dateFrom,
        errorText = null,
        dateToPlaceholder = "Выберите дату",
        isMandatory = true
    )
    // remember keeps one lambda instance across recompositions; the lambda ignores the picked
    // date, so fieldData1 is never updated by a choice.
    val onDateChange1 = remember { { date: LocalDate? -> } }
    UiDateToBriefDescriptionFieldComponent(fieldData1, onDateChange1)

    // The second case drops dateFrom to null and sets errorText, so the component is shown in its
    // error state with no start date.
    val fieldData2 = UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData(
        id = 2,
        label = "Пустая дата",
        dateFrom = null,
        errorText = "Выберите дату",
        dateToPlaceholder = "Выберите дату",
        isMandatory = true
    )
    val onDateChange2 = remember { { date: LocalDate? -> } }
    UiDateToBriefDescriptionFieldComponent(fieldData2, onDateChange2)

    // The third case differs from the first only in isMandatory = false and its dateFrom value.
    val fieldData3 = UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData(
        id = 3,
        label = "Необязательная дата",
        dateFrom = LocalDate(2025, 1, 1),
        errorText = null,
        dateToPlaceholder = "Выберите дату",
        isMandatory = false
    )
    val onDateChange3 = remember { { date: LocalDate? -> } }
    UiDateToBriefDescriptionFieldComponent(fieldData3, onDateChange3)
}
