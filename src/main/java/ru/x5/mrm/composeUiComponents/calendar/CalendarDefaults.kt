/*
 * Supplies the theme-based default CalendarColors; it is composable because it reads
 * AppTheme.colors, so it can only be called from a composable context.
 */
package ru.x5.mrm.composeUiComponents.calendar

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent

object CalendarDefaults {
    @Composable
    fun calendarColors(): CalendarColors = DefaultCalendarColors(
        selectedDate = AppTheme.colors.accent,
        unselectableSelectedDate = AppTheme.colors.transparent,
        dayNumberEnabled = AppTheme.colors.textSecondary,
        dayNumberDisabled = AppTheme.colors.textAdditional,

        selectedDateDay = AppTheme.colors.textWhite,
        dayNumberEnabledSelected = AppTheme.colors.textPrimary,
        dayNumberDisabledSelected = AppTheme.colors.textWhiteSecondary,

        headerTitleEnabled = AppTheme.colors.textAdditional,
    )
}
