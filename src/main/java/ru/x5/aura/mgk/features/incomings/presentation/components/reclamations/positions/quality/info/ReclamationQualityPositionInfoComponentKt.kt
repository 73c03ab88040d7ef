/*
 * Converts nullable model values into the text and date states that input fields display.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

// Whole numbers are shown without a fractional part.
internal fun Double?.toInputText(): String =
    this?.let { value ->
        if (value % 1.0 == 0.0) {
            // For example, 5.0 gives "5", while 5.25 fails the check and gives "5.25".
            value.toLong().toString()
        } else {
            value.toString()
        }
    }.orEmpty()

internal fun LocalDateTime?.toDateState(): HaloDateTextFieldState {
    // Only the calendar date is kept and the time part is dropped, so a null receiver yields
    // Empty.
    val date = this?.date ?: return HaloDateTextFieldState.Empty
    return HaloDateTextFieldState.Date(date)
}
