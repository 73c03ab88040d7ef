/*
 * Turns a date field's state into a localized error message, or null for the Empty and Date
 * states. dateInputErrorText gives each error state its own message and fills the range messages
 * with the bound formatted by toRusString. simpleDateInputErrorText turns every error state into
 * the single invalid-date message.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import androidx.compose.runtime.Composable

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__date_greater_than_allowed
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__date_less_than_allowed
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__date_not_fully_entered
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__invalid_date

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

@Composable
internal fun dateInputErrorText(
    state: HaloDateTextFieldState,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
): String? {
    // This when has no else branch, so it must cover every state, and each new state type needs
    // its own branch here.
    return when (state) {
        is HaloDateTextFieldState.Empty,
        is HaloDateTextFieldState.Date,
            -> null

        is HaloDateTextFieldState.DateGreaterThanAllowed ->
            stringResource(
                Res.string.features_supportRequests_creation__date_greater_than_allowed,
                maxDate?.toRusString().orEmpty()
            )

        is HaloDateTextFieldState.DateLessThanAllowed ->
            stringResource(
                Res.string.features_supportRequests_creation__date_less_than_allowed,
                minDate?.toRusString().orEmpty()
            )

        is HaloDateTextFieldState.DateNotFullyEntered ->
            stringResource(Res.string.features_supportRequests_creation__date_not_fully_entered)

        is HaloDateTextFieldState.InvalidDate ->
            stringResource(Res.string.features_supportRequests_creation__invalid_date)
    }
}

@Composable
internal fun simpleDateInputErrorText(state: HaloDateTextFieldState): String? {
    // All error states give the same text here, so this overload takes no min or max bounds.
    return when (state) {
        is HaloDateTextFieldState.Empty,
        is HaloDateTextFieldState.Date,
            -> null

        is HaloDateTextFieldState.DateGreaterThanAllowed,
        is HaloDateTextFieldState.DateLessThanAllowed,
        is HaloDateTextFieldState.DateNotFullyEntered,
        is HaloDateTextFieldState.InvalidDate,
            -> stringResource(Res.string.features_supportRequests_creation__invalid_date)

    }
}
