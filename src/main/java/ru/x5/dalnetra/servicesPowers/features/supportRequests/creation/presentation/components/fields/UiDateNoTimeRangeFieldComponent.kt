/*
 * Edits a date range without time as two side-by-side date inputs, one for the start and one for
 * the end. Each input keeps its own local text state, seeded from the field's dates and reset when
 * the field id changes. The local state is re-synced when the parent passes in a date that differs
 * from the one the input already holds. User edits update local state first, then report a date,
 * or null for any non-date state, through the matching callback. Each side's confirmed date bounds
 * the other input, and a range error computed from both states is shown in place of the field's
 * own error.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.animation.animateContentSize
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
import androidx.compose.ui.tooling.preview.Preview
import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__choose_date
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldInnerHorizontalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.asErrorDisplayState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.asHaloDateFieldState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.confirmedDateOrNull
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.dateInputErrorText
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Composable
internal fun UiDateNoTimeRangeFieldComponent(
    field: UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData,
    onDateNoTimeRangeStartChange: (LocalDate?) -> Unit,
    onDateNoTimeRangeEndChange: (LocalDate?) -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier,
) {
    // Keyed by field.id, so a different field starts fresh from its own dates. Recomposition of
    // the same field keeps whatever the user has typed.
    var startDateTextFieldState by remember(field.id) {
        mutableStateOf<HaloDateTextFieldState>(
            field.start
                ?.let(HaloDateTextFieldState::Date)
                ?: HaloDateTextFieldState.Empty,
        )
    }
    var endDateTextFieldState by remember(field.id) {
        mutableStateOf<HaloDateTextFieldState>(
            field.end
                ?.let(HaloDateTextFieldState::Date)
                ?: HaloDateTextFieldState.Empty,
        )
    }
    // Keep the local text state in sync with externally changed dates
    LaunchedEffect(field.start) {
        // The comparison stops the parent's echo from overwriting local state. For example, when
        // the user enters a date, the callback reports it and field.start comes back equal to the
        // local confirmed date, so nothing is reset. Only a date changed from elsewhere replaces
        // the text state.
        if (field.start != startDateTextFieldState.confirmedDateOrNull()) {
            startDateTextFieldState = field.start.asHaloDateFieldState()
        }
    }
    LaunchedEffect(field.end) {
        if (field.end != endDateTextFieldState.confirmedDateOrNull()) {
            endDateTextFieldState = field.end.asHaloDateFieldState()
        }
    }
    // Confirmed dates drive the cross-bounds and the range check below. A state that holds no
    // confirmed date gives null here and leaves the other side unbounded.
    val startDate = startDateTextFieldState.confirmedDateOrNull()
    val endDate = endDateTextFieldState.confirmedDateOrNull()
    // The start state is checked with null and the end date, and the end state with the start
    // date. When both checks produce a message, the one for the start wins.
    val dateIntervalDateRangeError = dateInputErrorText(startDateTextFieldState, null, endDate)
        ?: dateInputErrorText(endDateTextFieldState, startDate)

    // animateContentSize lets the container change size smoothly instead of jumping.
    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier.animateContentSize(),
    ) {
        SupportRequestFieldTitle(
            isRequired = field.required,
            text = field.name,
        )
        // Each input gets weight 1f, so the row splits its width evenly. Top alignment keeps both
        // inputs level if one becomes taller than the other.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(getFieldInnerHorizontalGap()),
            verticalAlignment = Alignment.Top,
        ) {
            // The end's confirmed date is passed as maxDate, and the field's error is applied to
            // this input's displayed state.
            HaloDateTextField(
                modifier = Modifier.weight(1f),
                state = startDateTextFieldState.asErrorDisplayState(field.error),
                onStateChange = { state ->
                    startDateTextFieldState = state
                    when (state) {
                        is HaloDateTextFieldState.Date -> onDateNoTimeRangeStartChange(state.date)
                        // Empty and every other non-date state report null. The parent therefore
                        // only ever sees a real date or nothing, while partially typed text lives
                        // only in local state.
                        HaloDateTextFieldState.Empty -> onDateNoTimeRangeStartChange(null)
                        else -> onDateNoTimeRangeStartChange(null)
                    }
                },
                maxDate = endDate,
                label = { Text(text = "С") },
                placeholder = { Text(text = stringResource(Res.string.features_supportRequests_creation__choose_date)) },
                hint = {},
            )
            // Mirrors the start input, with the start's confirmed date passed as minDate.
            HaloDateTextField(
                modifier = Modifier.weight(1f),
                state = endDateTextFieldState.asErrorDisplayState(field.error),
                onStateChange = { state ->
                    endDateTextFieldState = state
                    when (state) {
                        is HaloDateTextFieldState.Date -> onDateNoTimeRangeEndChange(state.date)
                        HaloDateTextFieldState.Empty -> onDateNoTimeRangeEndChange(null)
                        else -> onDateNoTimeRangeEndChange(null)
                    }
                },
                minDate = startDate,
                label = { Text(text = "По") },
                placeholder = { Text(text = stringResource(Res.string.features_supportRequests_creation__choose_date)) },
                hint = {},
            )
        }
        // The computed range error takes precedence. field.error is shown only when both range
        // checks return null.
        SupportRequestFieldError(
            error = dateIntervalDateRangeError ?: field.error,
        )
    }
}

@Composable
@Preview
private fun UiDateNoTimeRangeFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
