/*
 * Renders a support-request field as a date text input and a time field side by side, and reports
 * the combined LocalDateTime, or null, through onDateTimeChange. Local state holds the raw date
 * input, the date the time picker should use, and whether the picker dialog is open. All three are
 * keyed on field.id, so they reset when another field is shown. A new date is reported at once
 * only if the current value already has a time; otherwise the picker opens and joins its chosen
 * time with the remembered date.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__choose_date

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyClickableTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.asErrorDisplayState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.asHaloDateFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.confirmedDateOrNull
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerHorizontalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.simpleDateInputErrorText
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
internal fun UiDateTimeFieldComponent(
    field: UiSupportRequestTemplateField.UiDateTimeFieldData,
    onDateTimeChange: (LocalDateTime?) -> Unit,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    // Opened by entering a date that has no time to reuse, or by tapping the time field; only the
    // dialog's onDismiss closes it.
    var isShowTimePicker by remember(field.id) {
        mutableStateOf(false)
    }
    // Holds the raw input state, which may be partial or invalid, while field.value changes only
    // through onDateTimeChange.
    var dateState by remember(field.id) {
        mutableStateOf(field.value?.date.asHaloDateFieldState())
    }
    // Date that the picker's time will be joined with; while the picker is open it can differ from
    // field.value's date.
    var selectedDate by remember(field.id) {
        mutableStateOf(field.value?.date)
    }
    // Keep the local date input in sync when the field value changes from outside
    LaunchedEffect(field.value) {
        val fieldDate = field.value?.date
        // Compares against the input's confirmed date, so an outside value whose date matches what
        // was typed does not overwrite the user's input; only a differing date resets both the
        // input and selectedDate.
        if (fieldDate != dateState.confirmedDateOrNull()) {
            selectedDate = fieldDate
            dateState = fieldDate.asHaloDateFieldState()
        }
    }
    if (isShowTimePicker) {
        // Shows the stored value's time; if selectedDate is null when a time is chosen, the time
        // is dropped and nothing is reported.
        LegacyTimePickerDialog(
            onDismiss = { isShowTimePicker = false },
            dateTime = field.value?.time,
            onTimeSelect = { time ->
                val date = selectedDate ?: return@LegacyTimePickerDialog
                onDateTimeChange(LocalDateTime(date, time))
            },
        )
    }

    // This error comes from the local input state and is shown ahead of field.error below.
    val inputError = simpleDateInputErrorText(dateState)
    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier,
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(fieldInnerHorizontalGap),
            verticalAlignment = Alignment.Bottom
        ) {
            HaloDateTextField(
                state = dateState.asErrorDisplayState(field.error),
                onStateChange = { newState ->
                    dateState = newState

                    when (newState) {
                        is HaloDateTextFieldState.Date -> {
                            selectedDate = newState.date

                            val fieldValue = field.value

                            // With no stored value there is no time to reuse, so nothing is
                            // reported until a time is picked; e.g. an empty field plus input
                            // 12.03 opens the picker, and choosing 10:30 reports 12.03 10:30.
                            if (fieldValue == null) {
                                isShowTimePicker = true
                                return@HaloDateTextField
                            }

                            val fieldTime = fieldValue.time

                            // The existing time is carried over; e.g. a stored value of 01.03
                            // 09:00 plus input 05.03 reports 05.03 09:00 at once.
                            if (fieldTime != null) {
                                onDateTimeChange(LocalDateTime(newState.date, fieldTime))
                            } else {
                                isShowTimePicker = true
                            }
                        }

                        // Clearing the input clears the reported value as well.
                        HaloDateTextFieldState.Empty -> {
                            selectedDate = null
                            onDateTimeChange(null)
                        }

                        else -> {
                            // Any other state, such as a half-typed date, also reports null, so
                            // the old value is not kept beside an unfinished input.
                            selectedDate = null
                            onDateTimeChange(null)
                        }
                    }
                },
                modifier = Modifier.weight(1f),
                placeholder = {
                    Text(field.placeholder ?: stringResource(Res.string.features_supportRequests_creation__choose_date))
                }
            )

            // Displays the stored time in hh_mm form, or an empty string when there is none. A tap
            // takes the input's confirmed date, so with no valid date typed the picker's selection
            // is discarded.
            LegacyClickableTextField(
                text = field.value?.time?.let { time ->
                    LocalDateTimeFormat.hh_mm.format(time)
                } ?: "",
                onClick = {
                    selectedDate = dateState.confirmedDateOrNull()
                    isShowTimePicker = true
                },
                state = if (field.error == null) {
                    // Only field.error switches this field to error styling; an input error in the
                    // date field does not.
                    HaloTextFieldState.NON_MODIFIABLE
                } else {
                    HaloTextFieldState.ERROR
                },
                modifier = Modifier.weight(1f),
                placeholder = {
                    Text("—")
                },
                trailingIcon = null,
            )
        }

        // The local input error takes precedence; field.error is shown only when the input itself
        // is valid.
        SupportRequestFieldError(error = inputError ?: field.error)
    }
}

@Preview
@Composable
private fun UiDateTimeFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
