/*
 * Renders a read-only support-request field whose text comes from the field's HTML value, passed
 * through HtmlConverter, and whose taps are reported to the caller through onClick. The container
 * stacks a title, a non-editable text field with an arrow icon, and an error line. One remembered
 * interaction source is shared by the text field and a LaunchedEffect: the field emits press
 * events into it and the effect collects them. A preview shows the component with a filled value
 * in light and dark themes.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowRight
import androidx.compose.ui.tooling.preview.PreviewLightDark

@Composable
fun UiSelectApiIntegrationHrFieldComponent(
    field: UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData,
    onClick: () -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier,
) {
    // A null value becomes an empty string before conversion, and remember is keyed on the raw
    // text, so the conversion runs again only when field.value changes.
    val value = field.value.orEmpty().let { rawHtml -> remember(rawHtml) { HtmlConverter.htmlToString(rawHtml) } }
    // Remembering the source keeps the same instance across recompositions, so the effect below
    // keeps collecting from the source the text field writes to.
    val interactionSource = remember(::MutableInteractionSource)

    SupportRequestFieldContainer(contentPadding, modifier) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )
        // The state is NON_MODIFIABLE while error is null and ERROR otherwise, and the remembered
        // no-op onTextChange keeps the lambda the same between recompositions.
        HaloTextField(
            modifier = Modifier.fillMaxWidth(),
            text = value,
            state = if (field.error == null) HaloTextFieldState.NON_MODIFIABLE else HaloTextFieldState.ERROR,
            placeholder = { Text(text = field.placeholder.orEmpty()) },
            trailingIcon = { HaloIcons.X24.arrowRight.Icon() },
            onTextChange = remember { {} },
            interactionSource = interactionSource,
        )
        SupportRequestFieldError(field.error)
    }

    // The field is not editable: releasing a press on it triggers the selection.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            // Only Release calls onClick; Press and Cancel events are ignored, so a press that
            // ends in Cancel does not trigger the selection.
            if (it is PressInteraction.Release) {
                onClick()
            }
        }
    }
}

/**
 * With error null, the preview shows the NON_MODIFIABLE state.
 */
@PreviewLightDark
@Composable
private fun UiSelectApiIntegrationHrFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        UiSelectApiIntegrationHrFieldComponent(
            field = UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData(
                id = 2,
                name = "Сотрудник",
                required = true,
                value = "Иванов Иван Иванович",
                error = null,
                placeholder = "",
            ),
            onClick = {},
        )
    }
}
