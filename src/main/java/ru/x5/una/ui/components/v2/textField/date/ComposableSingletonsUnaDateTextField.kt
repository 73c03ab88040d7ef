/*
 * Holds a composable lambda that draws the 24-sized calendar icon as decoration, with no content
 * description, tinted with the theme's tertiary content colour.
 */
package ru.x5.una.ui.components.v2.textField.date

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Calendar
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal val `calendarIcon`: @Composable () -> Unit = { ->
    Icon(UnaIcons.x24.Calendar, contentDescription = null, tint = UnaThemeV2.colors.contentTertiary)
}
