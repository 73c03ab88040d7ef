/*
 * Renders a date-and-time range input with two rows, start and end. Each row pairs a date text
 * field with a clickable time field that opens a time picker dialog. Local state holds the two
 * date field states, the two chosen times and the two dialog flags. Two LaunchedEffects pull in
 * outside changes to field.start and field.end. A newly entered date is reported at once with the
 * row's current time, and the time picker then opens. A time picked there is reported again,
 * joined to that row's confirmed date. Error text from local date checks is shown in place of
 * field.error.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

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
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.dateInputErrorText
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldInnerHorizontalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Time used when a side has no value, so a freshly entered date is reported at 00:00 until a time
 * is picked.
 */
private val MIDNIGHT_TIME = LocalTime(0, 0)

@Composable
internal fun UiDateTimeRangeFieldComponent(
    field: UiSupportRequestTemplateField.UiDateTimeRangeFieldData,
    onStartChange: (LocalDateTime?) -> Unit,
    onEndChange: (LocalDateTime?) -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier,
) {
    // Keyed on field.id, so this state survives recomposition of the same field but is rebuilt
    // from the field's values when a different field is shown.
    var startDateState by remember(field.id) { mutableStateOf(field.start?.date.asHaloDateFieldState()) }
    var endDateState by remember(field.id) { mutableStateOf(field.end?.date.asHaloDateFieldState()) }
    var startTime by remember(field.id) { mutableStateOf(field.start?.time ?: MIDNIGHT_TIME) }
    var endTime by remember(field.id) { mutableStateOf(field.end?.time ?: MIDNIGHT_TIME) }
    var showStartTimePicker by remember(field.id) { mutableStateOf(false) }
    var showEndTimePicker by remember(field.id) { mutableStateOf(false) }

    // Runs whenever the incoming start value changes. The date state is replaced only when the
    // incoming date differs from the locally confirmed one, so when the incoming date equals what
    // confirmedDateOrNull gives, in-progress input is left alone. The time is always overwritten.
    LaunchedEffect(field.start) {
        val fieldDate = field.start?.date
        if (fieldDate != startDateState.confirmedDateOrNull()) {
            startDateState = fieldDate.asHaloDateFieldState()
        }
        startTime = field.start?.time ?: MIDNIGHT_TIME
    }

    // Mirrors the start effect for the end value.
    LaunchedEffect(field.end) {
        val fieldDate = field.end?.date
        if (fieldDate != endDateState.confirmedDateOrNull()) {
            endDateState = fieldDate.asHaloDateFieldState()
        }
        endTime = field.end?.time ?: MIDNIGHT_TIME
    }

    // Confirmed dates drive the picker bounds, the time text and whether the time fields react to
    // clicks.
    val selectedStartDate = startDateState.confirmedDateOrNull()
    val selectedEndDate = endDateState.confirmedDateOrNull()

    // The start is checked against the end date as its maximum, and the end against the start date
    // as its minimum. The end is checked only when the start has no error, so the start's message
    // wins.
    val errorText = dateInputErrorText(startDateState, maxDate = selectedEndDate)
        ?: dateInputErrorText(endDateState, minDate = selectedStartDate)
    // True only when field.error is set while both dates are confirmed and pass the local checks.
    // In that case the outside error is applied to both time fields, not to one empty side.
    val isOrderError = field.error != null &&
        errorText == null &&
        selectedStartDate != null &&
        selectedEndDate != null
    val isStartEmpty = selectedStartDate == null
    val isEndEmpty = selectedEndDate == null

    // Drawn only while the flag is set. Selecting a time stores it, closes the dialog and reports
    // it joined to the confirmed start date, or null when there is none. Dismissing only closes
    // and reports nothing.
    if (showStartTimePicker) {
        LegacyTimePickerDialog(
            onDismiss = { showStartTimePicker = false },
            dateTime = startTime,
            onTimeSelect = {
                startTime = it
                showStartTimePicker = false
                onStartChange(selectedStartDate?.let { date -> LocalDateTime(date, it) })
            },
        )
    }

    // Same flow as the start dialog, using the end date and time.
    if (showEndTimePicker) {
        LegacyTimePickerDialog(
            onDismiss = { showEndTimePicker = false },
            dateTime = endTime,
            onTimeSelect = {
                endTime = it
                showEndTimePicker = false
                onEndChange(selectedEndDate?.let { date -> LocalDateTime(date, it) })
            },
        )
    }

    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier,
    ) {
        SupportRequestFieldTitle(field.required, field.name, Modifier.fillMaxWidth())

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(getFieldInnerHorizontalGap()),
            verticalAlignment = Alignment.Top,
        ) {
            HaloDateTextField(
                state = startDateState.asErrorDisplayState(field.error),
                onStateChange = { newState ->
                    startDateState = newState
                    when (newState) {
                        is HaloDateTextFieldState.Date -> {
                            // Reports straight away with the current start time, so a value exists
                            // even if the picker that opens next is dismissed. For example,
                            // entering 5 March while startTime is 00:00 reports 5 March 00:00
                            // first.
                            onStartChange(LocalDateTime(newState.date, startTime))
                            showStartTimePicker = true
                        }

                        // Empty and every other non-date state report null, so the caller holds no
                        // start value while the input is blank or incomplete.
                        HaloDateTextFieldState.Empty -> onStartChange(null)
                        else -> onStartChange(null)
                    }
                },
                modifier = Modifier.weight(1f),
                maxDate = selectedEndDate,
                label = {},
                hint = null,
                trailingIcon = {},
            )
            // Shows the time only once a start date is confirmed, and ignores clicks before that.
            // It turns to the error state on a pair error, or when an outside error exists and the
            // start date is empty.
            LegacyClickableTextField(
                text = selectedStartDate?.let { LocalDateTimeFormat.hh_mm.format(startTime) }.orEmpty(),
                onClick = { if (selectedStartDate != null) showStartTimePicker = true },
                modifier = Modifier.weight(1f),
                state = if (isOrderError || (field.error != null && isStartEmpty)) {
                    HaloTextFieldState.ERROR
                } else {
                    HaloTextFieldState.NON_MODIFIABLE
                },
                label = {},
                trailingIcon = {},
            )
        }

        // Mirrors the start row, except that the date field uses the start date as its minimum.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(getFieldInnerHorizontalGap()),
            verticalAlignment = Alignment.Top,
        ) {
            HaloDateTextField(
                state = endDateState.asErrorDisplayState(field.error),
                onStateChange = { newState ->
                    endDateState = newState
                    when (newState) {
                        is HaloDateTextFieldState.Date -> {
                            onEndChange(LocalDateTime(newState.date, endTime))
                            showEndTimePicker = true
                        }

                        // As for the start, any non-date state clears the end value.
                        HaloDateTextFieldState.Empty -> onEndChange(null)
                        else -> onEndChange(null)
                    }
                },
                modifier = Modifier.weight(1f),
                minDate = selectedStartDate,
                label = {},
                hint = null,
                trailingIcon = {},
            )
            // Same display and click rules as the start time field, applied to the end date and
            // time.
            LegacyClickableTextField(
                text = selectedEndDate?.let { LocalDateTimeFormat.hh_mm.format(endTime) }.orEmpty(),
                onClick = { if (selectedEndDate != null) showEndTimePicker = true },
                modifier = Modifier.weight(1f),
                state = if (isOrderError || (field.error != null && isEndEmpty)) {
                    HaloTextFieldState.ERROR
                } else {
                    HaloTextFieldState.NON_MODIFIABLE
                },
                label = {},
                trailingIcon = {},
            )
        }

        // Local validation text takes priority, and field.error is shown only when the local
        // checks pass.
        SupportRequestFieldError(errorText ?: field.error)
    }
}

@Preview(showBackground = true)
@Composable
private fun UiDateTimeRangeFieldComponentPreview() {
    // The preview column has no content, so it renders no field.
    HaloThemeFlowColumnPreview {
    }
}
