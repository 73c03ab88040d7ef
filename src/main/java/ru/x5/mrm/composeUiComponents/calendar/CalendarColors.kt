/*
 * Color contract for the calendar: each color comes back as Compose State, picked from a day's
 * enabled and selected flags or from the header's enabled flag.
 */
package ru.x5.mrm.composeUiComponents.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Stable
interface CalendarColors {
    @Composable
    fun selectionColor(selected: Boolean): State<Color>

    @Composable
    fun contentColor(enabled: Boolean, selected: Boolean): State<Color>

    @Composable
    fun headerContentColor(enabled: Boolean): State<Color>
}
