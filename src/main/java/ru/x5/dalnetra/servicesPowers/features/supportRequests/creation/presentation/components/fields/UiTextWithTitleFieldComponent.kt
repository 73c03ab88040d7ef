/*
 * Shows a read-only informational field as a banner. Its title and additional text come from the
 * field's name and value, and each one is passed through HtmlConverter.htmlToString first. The
 * component has no change callback, so it only displays template content.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.SupportBanner
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.supportRequestFieldLayout
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
fun UiTextWithTitleFieldComponent(
    field: UiSupportRequestTemplateField.UiTextWithTitleFieldData,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier,
) {
    // No shared container is used here. Padding and field layout come from
    // supportRequestFieldLayout, which is chained after the caller's modifier, so the caller's
    // modifiers are applied before it.
    SupportBanner(
        title = HtmlConverter.htmlToString(field.name),
        additionalText = HtmlConverter.htmlToString(field.value),
        modifier = modifier.supportRequestFieldLayout(contentPadding),
    )
}

/**
 * The preview uses plain text with no markup in both name and value.
 */
@Composable
@Preview
private fun UiTextWithTitleFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        UiTextWithTitleFieldComponent(
            field = UiSupportRequestTemplateField.UiTextWithTitleFieldData(
                id = 1,
                name = "Заголовок",
                value = "Текст",
            ),
        )
    }
}
