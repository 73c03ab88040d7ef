/*
 * Renders an editable multi-line brief-description field inside the shared field container, with a
 * title that receives the required flag, a text input and an error line. The field data comes in
 * read-only and each keystroke goes out through a callback, so the caller owns the text and must
 * pass the updated value back in.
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
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * The function holds no state of its own: the input always shows field.value, so if the caller
 * ignores onTextToBriefDescriptionChange the text does not change. contentPadding defaults to the
 * shared field padding, and modifier is applied only to the outer container.
 */
@Composable
fun UiTextToBriefDescriptionFieldComponent(
    field: UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData,
    onTextToBriefDescriptionChange: (String) -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier,
) {
    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )
        // The state becomes ERROR whenever field.error is non-null, whatever its content, and a
        // null value or placeholder shows as empty text. The wrapping lambda is remembered with
        // the callback as its key, so recompositions reuse one onTextChange instance until a
        // different callback is passed. The input grows with its content up to ten lines tall.
        HaloTextField(
            modifier = Modifier.fillMaxWidth(),
            state = if (field.error != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
            text = field.value.orEmpty(),
            onTextChange = remember(onTextToBriefDescriptionChange) {
                { text: String -> onTextToBriefDescriptionChange(text) }
            },
            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 10),
            placeholder = {
                Text(text = field.placeholder.orEmpty())
            }
        )
        // This takes the same error that the state check above uses, so the message and the ERROR
        // styling come from one value.
        SupportRequestFieldError(error = field.error)
    }
}

/**
 * The preview uses a required field with value, error and placeholder all null, which shows the
 * empty default state.
 */
@Composable
@Preview
private fun UiTextToBriefDescriptionFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        UiTextToBriefDescriptionFieldComponent(
            field = UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData(
                id = 1,
                name = "Краткое описание",
                value = null,
                error = null,
                placeholder = null,
                required = true,
            ),
            onTextToBriefDescriptionChange = {},
        )
    }
}
