/*
 * Holds a shared composable that draws the cross icon in the primary content color.
 */
package ru.x5.una.features.viewer.video

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal val closeIcon: @Composable () -> Unit =
    {
        Icon(UnaTheme.icons.x24.cross, null, UnaTheme.colors.contentPrimary, null)
    }
