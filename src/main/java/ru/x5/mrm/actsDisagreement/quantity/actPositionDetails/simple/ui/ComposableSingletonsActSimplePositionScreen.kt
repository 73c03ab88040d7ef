/*
 * Shared composable lambda that draws the x24 back-arrow icon with the theme's primary icon tint.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val navigationBackIcon: @Composable () -> Unit =
    { Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary) }
