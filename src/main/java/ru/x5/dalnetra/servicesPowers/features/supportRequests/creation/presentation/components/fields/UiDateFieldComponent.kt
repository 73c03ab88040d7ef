/*
 * A Compose form field for choosing a date on a support request. It keeps its own text-field state
 * so partial input survives recomposition, and reports each change to the caller as a date or
 * null. When the field's value changes from outside, the local state is reset. The title, the
 * input and an error line are laid out inside a shared field container.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__choose_date

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.asErrorDisplayState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.asHaloDateFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.confirmedDateOrNull
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.simpleDateInputErrorText
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
internal fun UiDateFieldComponent(
    field: UiSupportRequestTemplateField.UiDateFieldData,
    onDateChange: (LocalDate?) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    // The state is keyed by field.id. A different field starts from its own value, while the same
    // field keeps the user's in-progress input across recompositions.
    var dateState by remember(field.id) {
        mutableStateOf(field.value.asHaloDateFieldState())
    }
    // Re-sync the local input state when the value changes from outside.
    LaunchedEffect(field.value) {
        // If the parent echoes back the date just reported (the user picks D, onDateChange(D)
        // runs, then field.value arrives as D), the values match and nothing is reset. Only a
        // genuinely different external value overwrites the local state.
        if (field.value != dateState.confirmedDateOrNull()) {
            dateState = field.value.asHaloDateFieldState()
        }
    }
    // This error is derived from the local input state. It takes precedence over field.error in
    // the error line below.
    val inputError = simpleDateInputErrorText(dateState)

    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier,
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )

        // The text field is given the external error so it can show an error appearance, while its
        // state remains the local dateState.
        HaloDateTextField(
            state = dateState.asErrorDisplayState(error = field.error),
            onStateChange = { nextState ->
                dateState = nextState
                when (nextState) {
                    is HaloDateTextFieldState.Date -> onDateChange(nextState.date)
                    // Empty and every other non-Date state, such as incomplete input, report null
                    // upward. The partial text stays only in local state.
                    HaloDateTextFieldState.Empty -> onDateChange(null)
                    else -> onDateChange(null)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(
                    text = field.placeholder
                        ?: stringResource(Res.string.features_supportRequests_creation__choose_date),
                )
            },
        )

        // The local input error is shown when present; otherwise the error supplied with the field
        // is shown.
        SupportRequestFieldError(
            error = inputError ?: field.error,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun UiDateFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        // A preview of a required, empty field with no placeholder, so the default resource
        // placeholder is shown. Changes are ignored.
        UiDateFieldComponent(
            field = UiSupportRequestTemplateField.UiDateFieldData(
                id = 1,
                name = "Дата инцидента",
                required = true,
                value = null,
                placeholder = null,
                error = null,
            ),
            onDateChange = {},
        )
    }
}
