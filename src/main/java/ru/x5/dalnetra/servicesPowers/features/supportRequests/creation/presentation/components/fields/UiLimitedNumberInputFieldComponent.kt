/*
 * Shows a numeric text input for a support-request template field: a title with a required marker,
 * a Halo text field and an error line, stacked inside the shared field container. The stored value
 * is turned from HTML into plain text once for each distinct value. Every edit is passed unchanged
 * to onLimitedNumberInputChange, and the component keeps no editable state of its own. Input
 * length is capped by limitedNumberInputTransformation from field.maxLength. The hint shows
 * field.remainingSymbols exactly as the caller supplies it and does not compute it here.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__remaining_symbols

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.limitedNumberInputTransformation
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
fun UiLimitedNumberInputFieldComponent(
    field: UiSupportRequestTemplateField.UiLimitedNumberInputFieldData,
    onLimitedNumberInputChange: (String) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    // The stored value may contain HTML markup; it is shown as plain text
    val rawHtml = field.value.orEmpty()
    // Keyed on rawHtml, so the conversion runs again only when the value changes. A null value is
    // turned into an empty string first, so the converter always gets a non-null string.
    val fieldValue = remember(rawHtml) {
        HtmlConverter.htmlToString(rawHtml)
    }

    // The container gets the caller's modifier and padding. The title, input and error are placed
    // inside it in that order.
    SupportRequestFieldContainer(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )

        // The inner field uses a fresh Modifier that fills the width, so the caller's modifier
        // does not reach it. The change lambda is remembered per callback instance, so it stays
        // the same across recompositions while the callback does not change. The field is in the
        // ERROR state whenever field.error is non-null, even if the message is empty. A null
        // placeholder is shown as empty text. The keyboard type is Number, and the field grows to
        // at most 10 lines.
        HaloTextField(
            modifier = Modifier.fillMaxWidth(),
            text = fieldValue,
            onTextChange = remember(onLimitedNumberInputChange) {
                { value ->
                    onLimitedNumberInputChange(value)
                }
            },
            state = if (field.error != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
            inputTransformation = limitedNumberInputTransformation(maxLength = field.maxLength),
            placeholder = {
                Text(text = field.placeholder.orEmpty())
            },
            hint = {
                Text(
                    text = stringResource(
                        Res.string.features_supportRequests_creation__remaining_symbols,
                        field.remainingSymbols,
                    ),
                )
            },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 10),
        )

        // Receives field.error directly, including null when there is no error, so the error line
        // and the text field's ERROR state follow the same value.
        SupportRequestFieldError(error = field.error)
    }
}

@Preview
@Composable
private fun UiLimitedNumberInputFieldComponentPreview() {
    // The preview shows three states: a plain value with no error, a non-null error message that
    // puts the field into ERROR, and a null value that the component shows as empty text. All
    // three use maxLength 3.
    HaloThemeFlowColumnPreview {
        Column(
            modifier = Modifier,
        ) {
            // Test case 1: Valid value
            UiLimitedNumberInputFieldComponent(
                onLimitedNumberInputChange = {},
                field = UiSupportRequestTemplateField.UiLimitedNumberInputFieldData(
                    id = 3,
                    name = "Количество штрихкодов",
                    error = null,
                    required = false,
                    value = "3",
                    placeholder = "Укажите количество штрихкодов",
                    maxLength = 3,
                    remainingSymbols = 97,
                ),
            )

            Spacer(modifier = Modifier.Companion.height(16.dp))

            // Test case 2: With error state
            UiLimitedNumberInputFieldComponent(
                onLimitedNumberInputChange = {},
                field = UiSupportRequestTemplateField.UiLimitedNumberInputFieldData(
                    id = 4,
                    name = "Количество штрихкодов",
                    error = "Значение поля не валидно",
                    required = false,
                    value = "4",
                    placeholder = "Укажите количество штрихкодов",
                    maxLength = 3,
                    remainingSymbols = 100,
                ),
            )

            Spacer(modifier = Modifier.Companion.height(16.dp))

            // Test case 3: Empty value state
            UiLimitedNumberInputFieldComponent(
                onLimitedNumberInputChange = {},
                field = UiSupportRequestTemplateField.UiLimitedNumberInputFieldData(
                    id = 5,
                    name = "Количество штрихкодов",
                    error = null,
                    required = false,
                    value = null,
                    placeholder = "Укажите количество штрихкодов",
                    maxLength = 3,
                    remainingSymbols = 0,
                ),
            )
        }
    }
}
