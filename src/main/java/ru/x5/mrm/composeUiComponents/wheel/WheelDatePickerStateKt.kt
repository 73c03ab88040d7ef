/*
 * Shared date limits for the wheel pickers, plus a composable that creates and remembers one
 * WheelDatePickerState per composition.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import java.time.LocalDate
import java.time.Month

internal val CONSTRAINTS_MIN_DATE = LocalDate.of(1500, Month.JANUARY, 1)
internal val CONSTRAINTS_MAX_DATE = LocalDate.of(2500, Month.DECEMBER, 31)

const val YEAR_MIN_CONSTRAINT = 1500
const val YEAR_MAX_CONSTRAINT = 2500

private const val UNSELECTED_DAY_OF_MONTH_INDEX = 0

/**
 * remember has no keys, so later changes to selectedDate or constraints do not rebuild the state.
 */
@Composable
fun rememberWheelDatePickerState(
    selectedDate: LocalDate? = null,
    constraints: WheelDateConstraints = WheelDateConstraints(),
) = remember { WheelDatePickerState(selectedDate, constraints) }
