package ru.x5.una.features.viewer.web

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * A lambda so it can be passed as a slot; theme values resolve when invoked inside UnaTheme.
 */
val closeIcon: @Composable () -> Unit = {
    Icon(
        icon = UnaTheme.icons.x24.cross,
        contentDescription = null,
        tint = UnaTheme.colors.contentPrimary
    )
}
