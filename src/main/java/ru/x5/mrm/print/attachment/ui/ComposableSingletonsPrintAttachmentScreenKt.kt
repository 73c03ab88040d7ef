package ru.x5.mrm.print.attachment.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Close (cross) icon of the print attachment screen
internal val screenCloseIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.cross,
        overrideColor = AppTheme.colors.iconPrimary
    )
}
