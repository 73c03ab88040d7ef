/*
 * Models the outcomes of a date text field's input: empty, a parsed date, incomplete or invalid
 * raw text, or a date outside the allowed range.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import kotlinx.datetime.LocalDate

sealed interface HaloDateTextFieldState {

    data object Empty : HaloDateTextFieldState

    data class Date(
        val date: LocalDate
    ) : HaloDateTextFieldState

    /**
     * Keeps the raw text because no date could be built from it.
     */
    data class DateNotFullyEntered(
        val input: String
    ) : HaloDateTextFieldState

    data class InvalidDate(
        val input: String
    ) : HaloDateTextFieldState

    data class DateGreaterThanAllowed(
        val date: LocalDate
    ) : HaloDateTextFieldState

    data class DateLessThanAllowed(
        val date: LocalDate
    ) : HaloDateTextFieldState
}
