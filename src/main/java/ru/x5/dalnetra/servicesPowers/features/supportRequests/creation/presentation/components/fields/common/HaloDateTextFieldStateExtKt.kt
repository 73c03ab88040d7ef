/*
 * Converts between a nullable LocalDate and HaloDateTextFieldState: null maps to Empty, a date to
 * Date, and only the Date state gives a date back; an Empty field with an error turns into
 * InvalidDate("") for display.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

internal fun LocalDate?.asHaloDateFieldState(): HaloDateTextFieldState {
    return this?.let(HaloDateTextFieldState::Date) ?: HaloDateTextFieldState.Empty
}

internal fun HaloDateTextFieldState.confirmedDateOrNull(): LocalDate? {
    return (this as? HaloDateTextFieldState.Date)?.date
}

internal fun HaloDateTextFieldState.asErrorDisplayState(error: String?): HaloDateTextFieldState {
    // Every other state is returned unchanged even when an error is present.
    return if (error != null && this == HaloDateTextFieldState.Empty) {
        HaloDateTextFieldState.InvalidDate("")
    } else {
        this
    }
}
