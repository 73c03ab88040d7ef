/*
 * Provides the trailing-icon slot for a date field: the Calendar icon, tinted with the theme's
 * tertiary content colour and with no content description.
 */
package ru.x5.una.kmp.ui.components.textField.date

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Calendar
import ru.x5.una.kmp.ui.theme.UnaTheme

internal val calendarIcon: @Composable () -> Unit =
    { Icon(imageVector = UnaIcons.x24.Calendar, contentDescription = null, tint = UnaTheme.colors.contentTertiary) }
