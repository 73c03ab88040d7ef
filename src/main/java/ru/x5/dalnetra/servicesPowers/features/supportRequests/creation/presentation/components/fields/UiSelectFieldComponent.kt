/*
 * Renders one select-type field of a support request form: a title that shows whether the field is
 * required, a dropdown of the field's options, and the field's error beneath them. Whether the
 * dropdown is open is held locally. The chosen value is passed up through onSelect and comes back
 * in as field.selectedValue, so the caller owns the selection.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSelectTextField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
fun UiSelectFieldComponent(
    field: UiSupportRequestTemplateField.UiSelectFieldData,
    onSelect: (String) -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier
) {
    // Keyed on field.id so that when this composable is reused for a different field, the dropdown
    // starts closed instead of inheriting the previous field's open state.
    var isExpanded by remember(field.id) { mutableStateOf(false) }

    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )

        HaloSelectTextField(
            expanded = isExpanded,
            onExpandedChange = { isExpanded = it },
            options = field.options,
            selectedOption = field.options.firstOrNull { it.value == field.selectedValue },
            onSelect = {
                isExpanded = false
                onSelect(it.value)
            },
            optionName = { it.text },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(field.placeholder ?: "")
            }
        )

        SupportRequestFieldError(
            error = field.error,
        )
    }
}

@Preview
@Composable
private fun UiSelectFieldComponentPreview() = HaloThemeFlowColumnPreview {

}
