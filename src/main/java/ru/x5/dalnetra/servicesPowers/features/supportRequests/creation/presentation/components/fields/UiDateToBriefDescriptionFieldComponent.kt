/*
 * Renders a date input for a support-request template field and reports the chosen date, or null,
 * to the caller. A local HaloDateTextFieldState holds whatever the user has typed, which may not
 * yet be a valid date. That state is seeded from field.value and reset when the field id changes.
 * The LaunchedEffect realigns it when field.value changes from outside. Each edit updates the
 * local state first and then calls onDateToBriefDescriptionChange.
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
public fun UiDateToBriefDescriptionFieldComponent(field: UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData, onDateToBriefDescriptionChange: (LocalDate?) -> Unit, contentPadding: PaddingValues = fieldContentPadding, modifier: Modifier = Modifier) {
    val id = field.id
    // Keyed on id, so a different field gets a fresh state seeded from its value: a date becomes
    // Date, null becomes Empty. A new value for the same id does not re-run this block; the
    // LaunchedEffect below handles that case.
    var dateState by remember(id) { mutableStateOf<HaloDateTextFieldState>(field.value?.let { HaloDateTextFieldState.Date(it) } ?: HaloDateTextFieldState.Empty) }
    // Resync the local input state when the field value changes from outside
    LaunchedEffect(field.value) {
        // The local state is replaced only when field.value differs from the date it confirms.
        // When the caller echoes back the date the user just picked, the values match and the
        // typed state is left alone.
        if (field.value != dateState.confirmedDateOrNull()) {
            dateState = field.value.asHaloDateFieldState()
        }
    }
    // Computed from the local state alone, so problems with the typed input show even when
    // field.error is null.
    val inputError = simpleDateInputErrorText(dateState)
    SupportRequestFieldContainer(contentPadding, modifier) {
        SupportRequestFieldTitle(field.required, field.name)
        // The displayed state combines the local input with field.error, so an external validation
        // error also marks the field.
        HaloDateTextField(dateState.asErrorDisplayState(field.error), { newState ->
            dateState = newState
            // Only a complete Date reports a value. Empty and every other state, such as partial
            // or invalid input, report null, so the caller never keeps a stale date while the text
            // is being edited.
            if (newState is HaloDateTextFieldState.Date) onDateToBriefDescriptionChange(newState.date) else if (newState == HaloDateTextFieldState.Empty) onDateToBriefDescriptionChange(null) else { onDateToBriefDescriptionChange(null)
            }
        }, Modifier.fillMaxWidth(), placeholder = { Text(field.placeholder ?: stringResource(Res.string.features_supportRequests_creation__choose_date)) })
        // The local input error takes priority; field.error shows only when the typed input has no
        // problem.
        SupportRequestFieldError(inputError ?: field.error)
    }
}

@Composable
private fun UiDateToBriefDescriptionFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        // Required field with no value, no placeholder and no error: shows the default choose-date
        // placeholder.
        UiDateToBriefDescriptionFieldComponent(
            field = UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData(
                id = 1,
                name = "Date",
                required = true,
                value = null,
                placeholder = null,
                error = null,
            ),
            onDateToBriefDescriptionChange = {},
        )
        // Optional field with a preset date and an external error, so the error shows beneath a
        // filled field.
        UiDateToBriefDescriptionFieldComponent(
            field = UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData(
                id = 2,
                name = "Date",
                required = false,
                value = LocalDate(2024, 1, 15),
                placeholder = null,
                error = "Error",
            ),
            onDateToBriefDescriptionChange = {},
        )
    }
}
