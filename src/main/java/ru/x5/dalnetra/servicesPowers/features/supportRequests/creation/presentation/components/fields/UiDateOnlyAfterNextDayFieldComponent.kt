/*
 * Renders a date input for one support request template field, keeping the editable text-field
 * state locally and reporting only a settled date, or null, to the caller. Local state is keyed on
 * the field id, seeded from the field's external value, and replaced from that value when it
 * changes and no longer matches the locally confirmed date. Each edit stores the new state first
 * and then calls onDateChange. The error shown below the field prefers a local input error,
 * computed against the field's minimum date, over the field's own error.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__choose_date

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.asErrorDisplayState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.asHaloDateFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.confirmedDateOrNull
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.dateInputErrorText
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
internal fun UiDateOnlyAfterNextDayFieldComponent(
    field: UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData,
    onDateChange: (LocalDate?) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    val fieldId = field.id
    // Keying remember on the id gives a different field fresh state instead of the previous
    // field's input; the initial value only seeds it, and later value changes arrive through the
    // effect below.
    val stateHolder = remember(fieldId) {
        mutableStateOf(field.value.asHaloDateFieldState())
    }

    // Resync the local input state when the external value differs from the confirmed date
    LaunchedEffect(field.value) {
        // Comparing with the confirmed date keeps partial input intact when the caller echoes back
        // the same date: an incoming value equal to the date the user just confirmed leaves the
        // state alone, while an external change to null or to another date replaces it.
        if (field.value != stateHolder.value.confirmedDateOrNull()) {
            stateHolder.value = field.value.asHaloDateFieldState()
        }
    }

    // Recomputed on every recomposition from the current local state and minDate, and shown in
    // preference to field.error.
    val inputError = dateInputErrorText(stateHolder.value, field.minDate)

    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier,
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )

        // The field's external error is merged only into the displayed state through
        // asErrorDisplayState, so the stored local state never carries it.
        HaloDateTextField(
            state = stateHolder.value.asErrorDisplayState(field.error),
            onStateChange = { newState ->
                stateHolder.value = newState
                when (newState) {
                    is HaloDateTextFieldState.Date -> onDateChange(newState.date)
                    // Every state other than Date, whether empty or any other kind, is reported as
                    // null, so the caller receives either a complete date or nothing.
                    HaloDateTextFieldState.Empty -> onDateChange(null)
                    else -> onDateChange(null)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            minDate = field.minDate,
            placeholder = {
                Text(
                    text = field.placeholder
                        ?: stringResource(Res.string.features_supportRequests_creation__choose_date),
                )
            },
        )

        // field.error appears only when the local input check found no problem.
        SupportRequestFieldError(error = inputError ?: field.error)
    }
}

@Preview
@Composable
private fun UiDateOnlyAfterNextDayFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        // Null value and error render the empty field with its placeholder and title.
        UiDateOnlyAfterNextDayFieldComponent(
            field = UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData(
                id = 1,
                placeholder = "Дата нестандартной доставки",
                name = "Дата нестандартной доставки",
                required = true,
                value = null,
                error = null,
                minDate = LocalDate(2026, 4, 10),
            ),
            onDateChange = {},
        )
    }
}
