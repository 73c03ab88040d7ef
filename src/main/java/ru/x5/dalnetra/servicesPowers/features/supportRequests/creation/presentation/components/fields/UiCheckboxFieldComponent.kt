/*
 * Renders a checkbox-type support request field in one of two forms, chosen by the field's
 * isMultiSelect flag: a dropdown for a single choice, or a two-column grid of checkboxes for
 * several choices. Both forms share the title, container and error components, and neither keeps
 * the selected values itself. Each pick is reported through onSelect, and the caller must pass
 * back an updated field for the change to show. The preview demonstrates this round trip for both
 * forms.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSelectTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerHorizontalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerVerticalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption

@Composable
fun UiCheckboxFieldComponent(
	field: UiSupportRequestTemplateField.UiCheckboxFieldData,
	onSelect: (id: String) -> Unit,
	contentPadding: PaddingValues = fieldContentPadding,
	modifier: Modifier = Modifier,

	) {
	// Only isMultiSelect picks the form. Single-select draws its choices from field.options and
	// multi-select draws them from field.values.
	when {
		field.isMultiSelect -> UiCheckboxMultiSelectContent(
			field = field,
			onSelect = onSelect,
			modifier = modifier,
			contentPadding = contentPadding,
		)

		else -> UiCheckboxSingleSelectContent(
			field = field,
			onSelect = onSelect,
			modifier = modifier,
			contentPadding = contentPadding,
		)
	}
}

@Composable
private fun UiCheckboxSingleSelectContent(
	field: UiSupportRequestTemplateField.UiCheckboxFieldData,
	onSelect: (id: String) -> Unit,
	contentPadding: PaddingValues,
	modifier: Modifier = Modifier,
) {
	// Keyed by field.id, so the dropdown starts collapsed again when this slot shows a field with
	// a different id. The open or closed state survives recomposition for the same field.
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
			onSelect = { option ->
				isExpanded = false
				onSelect(option.value)
			},
			optionName = { it.text },
			placeholder = { Text(field.placeholder ?: "") },
			modifier = Modifier.fillMaxWidth(),
		)

		SupportRequestFieldError(
			error = field.error,
		)
	}
}

@Composable
private fun UiCheckboxMultiSelectContent(
	field: UiSupportRequestTemplateField.UiCheckboxFieldData,
	onSelect: (id: String) -> Unit,
	contentPadding: PaddingValues,
	modifier: Modifier = Modifier,
) {
	SupportRequestFieldContainer(
		contentPadding = contentPadding,
		modifier = modifier.animateContentSize()
	) {
		SupportRequestFieldTitle(
			isRequired = field.required,
			text = field.name,
		)

		FlowRow(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
			verticalArrangement = Arrangement.spacedBy(fieldInnerVerticalGap),
			maxItemsInEachRow = 2,
		) {
			field.values.forEach { value ->
				val isChecked = value in field.checkedValues
				Row(
					modifier = Modifier
						.weight(1f)
						.padding(fieldInnerHorizontalGap),
					horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
					verticalAlignment = Alignment.CenterVertically,
				) {
					HaloCheckbox(
						checked = isChecked,
						onCheckedChange = { onSelect(value) },
					)
					Text(
						text = value,
						maxLines = 2,
						style = HaloTheme.typography.bodyMedium,
					)
				}
			}
		}

		SupportRequestFieldError(
			error = field.error,
		)
	}
}

@Preview
@Composable
private fun UiCheckboxFieldComponentPreview() {
	val field = UiSupportRequestTemplateField.UiCheckboxFieldData(
		id = 1,
		name = "name",
		required = true,
		placeholder = "placeholder",
		options = listOf(UiSupportRequestOption("Первый", "Первый"), UiSupportRequestOption("Второй", "Второй")),
		isQuestion = false,
		isMultiSelect = false,
		selectedValue = null,
		checkedValues = emptySet(),
		error = "sde",
	)
	HaloThemeFlowColumnPreview {
		// The preview keeps the field in local state and replaces it with a copy on each pick,
		// which recomposes the component with the new selection.
		var singleSelectField by remember { mutableStateOf(field) }
		UiCheckboxFieldComponent(
			field = singleSelectField,
			onSelect = {
				singleSelectField = singleSelectField
					.copy(selectedValue = it)

			},
		)
		var multiSelectField by remember {
			mutableStateOf(
		field.copy(
		isMultiSelect = true,
		checkedValues = emptySet()
		)) }
		UiCheckboxFieldComponent(
			field = multiSelectField,
			onSelect = { value ->
				multiSelectField = multiSelectField.copy(
					checkedValues = if (value in multiSelectField.checkedValues) multiSelectField.checkedValues - value else multiSelectField.checkedValues + value,
				)
			},
		)
	}
}
