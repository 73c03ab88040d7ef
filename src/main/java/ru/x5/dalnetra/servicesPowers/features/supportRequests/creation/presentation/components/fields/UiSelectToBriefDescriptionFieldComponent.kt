/*
 * Renders one single-choice field of a support request template: a title, a dropdown of the
 * field's options and an error line, all inside the shared field container. The shown selection is
 * looked up from the field's stored value. Picking an option closes the dropdown and passes that
 * option's value to the callback, so the caller owns the selection and must supply an updated
 * field for it to show. Only the open/closed flag is kept locally, and it is remembered per field
 * id.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSelectTextField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
fun UiSelectToBriefDescriptionFieldComponent(
    field: UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData,
    onSelectToBriefDescriptionChange: (String) -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier
) {
    // Dropdown state is reset whenever a different field is shown
    val isOpen: MutableState<Boolean> = remember(field.id) {
        mutableStateOf(false)
    }

    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier,
    ) {
        SupportRequestFieldTitle(
            field.required,
            field.name
        )
        // Uses the first option whose value equals selectedValue; if none matches, value is null
        // and no option is shown as selected. For example, selectedValue "2" with options "1" and
        // "2" selects "Option 2".
        val value: UiSupportRequestOption? = field.options.find {
            it.value == field.selectedValue
        }
        // onSelect closes the dropdown before reporting the choice, so it does not stay open while
        // the caller updates the field. A null placeholder becomes empty text.
        HaloSelectTextField(
            expanded = isOpen.value,
            onExpandedChange = { isOpen.value = it },
            options = field.options,
            selectedOption = value,
            onSelect = {
                isOpen.value = false
                onSelectToBriefDescriptionChange(it.value)
            },
            optionName = { it.text },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(field.placeholder ?: "") },
        )
        // The field's error is passed on unchanged, including null as in the preview.
        SupportRequestFieldError(error = field.error)
    }
}

/**
 * The preview shows "Option 1" as selected because selectedValue "1" matches the first option.
 */
@Preview
@Composable
private fun UiSelectToBriefDescriptionFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        UiSelectToBriefDescriptionFieldComponent(
            field = UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData(
                id = 1,
                name = "Brief description",
                required = true,
                options = listOf(
                    UiSupportRequestOption(value = "1", text = "Option 1"),
                    UiSupportRequestOption(value = "2", text = "Option 2"),
                ),
                selectedValue = "1",
                placeholder = "Select a value",
                error = null,
            ),
            onSelectToBriefDescriptionChange = {},
        )
    }
}
