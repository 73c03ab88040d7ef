/*
 * Holds a reusable composable lambda that draws a back-arrow icon.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Takes the 24-size icon and primary tint from AppTheme.
 */
internal val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        iconResource = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}
