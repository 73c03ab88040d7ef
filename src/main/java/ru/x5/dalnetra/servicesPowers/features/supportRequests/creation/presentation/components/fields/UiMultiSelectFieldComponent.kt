/*
 * Renders one multi-select field of a support request form: a title, a wrapping row of selectable
 * option items and an error line, all inside a shared field container. The component holds no
 * selection state of its own. It reads the marks from the field data and reports each click to the
 * caller as the option's value, so the caller must update selectedValues for a mark to change.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerHorizontalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Toggling is left to the caller: the callback gets only the clicked option's value, and the
 * component redraws from the next field data it receives.
 */
@Composable
fun UiMultiSelectFieldComponent(
    field: UiSupportRequestTemplateField.UiMultiSelectFieldData,
    onMultiSelectValueToggle: (value: String) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier
) {
    // animateContentSize on the container animates height changes between recompositions, for
    // example when the options wrap into a different number of rows or the error content changes.
    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier
            .animateContentSize()
    ) {
        SupportRequestFieldTitle(isRequired = field.required, text = field.name)

        // FlowRow moves options to a new line when they no longer fit the width, and the same gap
        // spaces items both across and between rows.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
            verticalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap)
        ) {
            // The click lambda is remembered per callback and option, so it is recreated only when
            // one of them changes. An option is marked when its value is in selectedValues, so two
            // options with the same value are marked together and toggle the same value.
            field.options.forEach { option ->
                HaloRadioButtonListSelect(
                    onClick = remember(onMultiSelectValueToggle, option) {
                        { onMultiSelectValueToggle(option.value) }
                    },
                    selected = option.value in field.selectedValues,
                    modifier = Modifier,
                    titleContent = { Text(text = AnnotatedString(option.text)) }
                )
            }
        }

        // The error is placed under the options and receives field.error unchanged.
        SupportRequestFieldError(error = field.error)
    }
}

@Preview
@Composable
private fun UiMultiSelectFieldComponentPreview() {
    // The preview shows a required field with an error, three options and only the first option
    // selected.
    HaloThemeFlowColumnPreview {
        UiMultiSelectFieldComponent(
            field = UiSupportRequestTemplateField.UiMultiSelectFieldData(
                id = 1,
                name = "Какие-то услуги нужны?",
                required = true,
                error = "Необходимо заполнить поле",
                selectedValues = persistentListOf("1"),
                options = persistentListOf(
                    UiSupportRequestOption(
                        text = "1",
                        value = "1"
                    ),
                    UiSupportRequestOption(
                        text = "2",
                        value = "2"
                    ),
                    UiSupportRequestOption(
                        text = "3",
                        value = "3"
                    )
                ),
                placeholder = null
            ),
            modifier = Modifier
                .fillMaxWidth(),
            onMultiSelectValueToggle = {}
        )
    }
}
