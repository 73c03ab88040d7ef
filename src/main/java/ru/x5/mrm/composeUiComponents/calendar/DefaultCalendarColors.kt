/*
 * Theme colours for the calendar, returned as State so composables pick up a new colour on
 * recomposition; each method picks one colour from its flags.
 */
package ru.x5.mrm.composeUiComponents.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Calendar colors of the theme: a selected day is filled with [selectedDate] and written in
 * [selectedDateDay] (or [dayNumberDisabledSelected] when it can't be chosen); other days have no
 * fill.
 */
@Immutable
class DefaultCalendarColors(
    private val selectedDate: Color,
    private val unselectableSelectedDate: Color,
    private val dayNumberEnabled: Color,
    private val dayNumberDisabled: Color,
    private val selectedDateDay: Color,
    private val dayNumberEnabledSelected: Color,
    private val dayNumberDisabledSelected: Color,
    private val headerTitleEnabled: Color,
) : CalendarColors {

    /**
     * rememberUpdatedState keeps one State per call site and updates its value whenever the chosen
     * colour changes.
     */
    @Composable
    override fun selectionColor(selected: Boolean): State<Color> =
        rememberUpdatedState(if (selected) selectedDate else Color.Transparent)

    @Composable
    override fun contentColor(enabled: Boolean, selected: Boolean): State<Color> =
        rememberUpdatedState(
            when {
                selected && enabled -> selectedDateDay
                // Selected takes precedence over enabled: a selected, disabled day gets
                // dayNumberDisabledSelected, while an unselected, disabled day falls through to
                // dayNumberDisabled.
                selected -> dayNumberDisabledSelected
                enabled -> dayNumberEnabled
                else -> dayNumberDisabled
            }
        )

    /**
     * A disabled header uses the same colour as a disabled day number.
     */
    @Composable
    override fun headerContentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) headerTitleEnabled else dayNumberDisabled)
}
