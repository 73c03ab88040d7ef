/*
 * Renders a numeric input field for a support request form: a title with a required marker, a text
 * field with a numeric keyboard, and an error line beneath. The stored value is converted from
 * HTML to plain text and passed to the text field for display. Each edit goes straight to
 * onValueChange, so the caller holds the state and must pass the new value back in through field
 * for it to appear. The preview fills every shown property from random values, so the title, the
 * required flag, the value and whether an error appears change from render to render.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark

import kotlin.random.Random

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.limitedNumberInputTransformation
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
fun UiNumberInputFieldComponent(
    field: UiSupportRequestTemplateField.UiNumberInputFieldData,
    onValueChange: (String) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier
) {
    // Keying remember on field.value reruns the HTML conversion only when the value changes, not
    // on every recomposition. A null value is converted as an empty string.
    val valueString = remember(field.value) {
        HtmlConverter.htmlToString(field.value.orEmpty())
    }
    SupportRequestFieldContainer(
        modifier = modifier,
        contentPadding = contentPadding
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )
        // Any non-null field.error switches the field to ERROR styling, and the same error text is
        // shown by SupportRequestFieldError below. KeyboardType.Number only asks for a numeric
        // soft keyboard and does not block other characters, so any limit on the text itself comes
        // from the input transformation.
        HaloTextField(
            text = valueString,
            onTextChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            state = if (field.error != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
            placeholder = { Text(field.placeholder.orEmpty()) },
            inputTransformation = limitedNumberInputTransformation(null),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 10)
        )
        // With the same field.error the line under the text field and the ERROR state of the text
        // field always change together.
        SupportRequestFieldError(
            error = field.error
        )
    }
}

/**
 * Because the error is set only when Random.nextBoolean() is true, roughly half of the renders
 * show the error state. The placeholder is null, so an empty placeholder Text is shown.
 */
@Composable
@PreviewLightDark
private fun UiNumberInputFieldComponentPreview() = HaloThemeFlowColumnPreview(
    content = {
        UiNumberInputFieldComponent(
            field = UiSupportRequestTemplateField.UiNumberInputFieldData(
                id = Random.nextInt(),
                name = "${Random.nextInt()} name",
                required = Random.nextBoolean(),
                value = "${Random.nextInt()} value",
                error = if (Random.nextBoolean()) "${Random.nextInt()} error" else null,
                placeholder = null,
            ),
            onValueChange = {},
        )
    }
)
