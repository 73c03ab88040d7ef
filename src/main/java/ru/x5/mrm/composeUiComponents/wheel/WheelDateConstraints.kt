/*
 * Inclusive date range for the wheel pickers, with missing bounds falling back to the package-wide
 * minimum and maximum dates.
 */
package ru.x5.mrm.composeUiComponents.wheel

import java.time.LocalDate

data class WheelDateConstraints(
    val min: LocalDate = CONSTRAINTS_MIN_DATE,
    val max: LocalDate = CONSTRAINTS_MAX_DATE,
) {
    operator fun contains(date: LocalDate) = date in min..max

    companion object {
        /**
         * Lets callers write WheelDateConstraints(null, date); each null bound becomes its
         * default.
         */
        operator fun invoke(min: LocalDate?, max: LocalDate?) = WheelDateConstraints(
            min = min ?: CONSTRAINTS_MIN_DATE,
            max = max ?: CONSTRAINTS_MAX_DATE,
        )
    }
}
