package ru.x5.mrm.inventory.full.ui.positionCounting

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Kept as a single lambda value instead of being rebuilt at each use.
 */
private val PositionCountingBackIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}
