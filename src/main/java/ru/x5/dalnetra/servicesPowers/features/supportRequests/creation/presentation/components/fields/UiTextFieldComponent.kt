/*
 * Renders one text field of a support request form: a title with a required marker, a multi-line
 * text input and an error line below, all inside a shared field container. The stored value is
 * turned from HTML into plain text for display, and each edit goes out through onTextChange
 * unchanged. The caller owns the value and must pass the updated text back in field.value for the
 * input to show it. A preview renders one empty required field.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * A null value becomes an empty string before conversion, and remember keyed on the raw string
 * means the HTML is converted again only when the stored value changes, not on every
 * recomposition.
 */
@Composable
fun UiTextFieldComponent(
    field: UiSupportRequestTemplateField.UiTextFieldData,
    onTextChange: (String) -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier,
) {
    // The stored value may contain HTML markup; show it as plain text.
    val value = (field.value ?: "").let { rawHtml ->
        remember(rawHtml) { HtmlConverter.htmlToString(rawHtml) }
    }

    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier,
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )

        // Any non-null error switches the input to the error style, even an empty one. The
        // placeholder falls back to empty text, and the input's height is capped at ten lines.
        HaloTextField(
            text = value,
            onTextChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            state = field.error
                ?.let { HaloTextFieldState.ERROR }
                ?: HaloTextFieldState.DEFAULT,
            placeholder = {
                Text(text = field.placeholder ?: "")
            },
            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 10),
        )

        // Receives the error even when it is null.
        SupportRequestFieldError(
            error = field.error,
        )
    }
}

@Preview
@Composable
private fun UiTextFieldComponentPreview() = HaloThemeFlowColumnPreview {
    // One sample text field, rendered by the component.
    listOf(
        UiSupportRequestTemplateField.UiTextFieldData(
            id = 1,
            name = "Текстовое поле",
            value = null,
            error = null,
            placeholder = null,
            required = true,
        ),
    )
        .forEach {
            // The no-op callback never updates the field, so typed text is not kept in the
            // preview.
            UiTextFieldComponent(
                field = it,
                onTextChange = {},
            )
        }
}
