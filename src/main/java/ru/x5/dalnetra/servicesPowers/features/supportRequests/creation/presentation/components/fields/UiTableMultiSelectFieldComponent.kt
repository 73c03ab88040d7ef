/*
 * Renders a multi-select field as a grid of checkbox-and-label pairs, two per row, between the
 * field's title and its error line. The component holds no selection state of its own. Each box's
 * checked state is read from the field's checkedValues, and a tap only reports the tapped value
 * string through the toggle callback. The caller must update the field and recompose for the box
 * to change.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import kotlin.collections.setOf
import kotlin.collections.listOf

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerHorizontalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerVerticalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Stateless, so a caller that ignores onTableMultiSelectValueToggle leaves every checkbox frozen
 * at the state given in field.checkedValues.
 */
@Composable
fun UiTableMultiSelectFieldComponent(
    field: UiSupportRequestTemplateField.UiTableMultiSelectFieldData,
    onTableMultiSelectValueToggle: (String) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier
) {
    // animateContentSize on the container animates height changes, for example when an error
    // appears or the values list grows or shrinks.
    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier.animateContentSize()
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name
        )
        // maxItemsInEachRow = 2 wraps the values into rows of at most two. With seven values this
        // gives four rows of 2, 2, 2 and 1.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
            verticalArrangement = Arrangement.spacedBy(fieldInnerVerticalGap),
            maxItemsInEachRow = 2
        ) {
            // Items are keyed only by their string. If a value appears twice, both rows show the
            // same checked state and both report the same string when toggled.
            field.values.forEach { value ->
                val checked = field.checkedValues.contains(value)
                // weight(1f) splits each row's width evenly among the items on it. Two items get
                // half each, and a lone item in the last row gets the full width.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(fieldInnerHorizontalGap),
                    horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The callback receives the value itself, not the new checked flag. The caller
                    // decides whether this means add or remove, based on its current
                    // checkedValues.
                    HaloCheckbox(
                        checked = checked,
                        onCheckedChange = { onTableMultiSelectValueToggle(value) },
                    )
                    // maxLines = 2 keeps a long label from growing its row beyond two lines of
                    // text.
                    Text(
                        text = value,
                        maxLines = 2,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // The error is passed as-is, nullable. How a null error is drawn is left to
        // SupportRequestFieldError.
        SupportRequestFieldError(field.error)
    }
}

/**
 * The preview stacks three states of the component: a partial selection, an empty required
 * selection with an error text, and a fully checked optional field.
 */
@Preview
@Composable
private fun UiTableMultiSelectFieldComponentPreview() {
    val values = listOf(
        "Понедельник",
        "Вторник",
        "Среда",
        "Четверг",
        "Пятница",
        "Суббота",
        "Воскресенье"
    )
    // The first two previews share the same seven-value list, so they differ only in which values
    // are checked and whether an error is set.
    HaloThemeFlowColumnPreview {
        UiTableMultiSelectFieldComponent(
            field = UiSupportRequestTemplateField.UiTableMultiSelectFieldData(
                id = 1,
                name = "Выберите дни недели",
                values = values,
                checkedValues = setOf("Понедельник", "Среда", "Пятница"),
                required = true,
                error = null,
                placeholder = null,
            ),
            onTableMultiSelectValueToggle = {}
        )
        // Here required is true, checkedValues is empty and error is non-null. This shows the
        // error row beneath an unchecked grid.
        UiTableMultiSelectFieldComponent(
            field = UiSupportRequestTemplateField.UiTableMultiSelectFieldData(
                id = 2,
                name = "Пустой выбор",
                values = values,
                checkedValues = emptySet(),
                required = true,
                error = "Выберите хотя бы один день",
                placeholder = null,
            ),
            onTableMultiSelectValueToggle = {}
        )
        // With two values and both checked, every value is in checkedValues. They fill a single
        // row at half width each.
        UiTableMultiSelectFieldComponent(
            field = UiSupportRequestTemplateField.UiTableMultiSelectFieldData(
                id = 3,
                name = "Все выбрано",
                values = listOf("Да", "Нет"),
                checkedValues = setOf("Да", "Нет"),
                required = false,
                error = null,
                placeholder = null,
            ),
            onTableMultiSelectValueToggle = {}
        )
    }
}
